// Stand-in host for tests and the start runner: starts the stand-in HTTP server (as proxy) and registers the media provider.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class StubHost {
    /** Call inside a Robolectric test (e.g. in @Before): the provider registration lasts one test. */
    public static void start(File mediaFolder) throws Exception {
        // The device grants the permissions that the manifest asks for.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        StubServer.start();
        StubMediaProvider.folder = mediaFolder;
        Robolectric.buildContentProvider(StubMediaProvider.class).create("media");
    }
}
