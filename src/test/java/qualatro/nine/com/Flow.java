package qualatro.nine.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.AdapterView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import qualatro.nine.com.lite.R;
import stubs.host.StubHost;

/**
 * Test helper: drives the app from its launcher start, screen by screen, as a user would.
 */
public final class Flow {

	/** Starts the host stand-ins over the given media folder, then the launcher activity. */
	public static Activity start(File media) throws Exception {
		StubHost.start(media);
		Context ctx = RuntimeEnvironment.getApplication();
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		return open(launch);
	}

	/** Builds and shows the activity an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the screen that the given one started last (for a result or not). */
	public static <T extends Activity> T next(Activity from) throws Exception {
		ShadowActivity shadow = shadowOf(from);
		Intent intent = shadow.peekNextStartedActivity();
		if (intent == null) intent = shadowOf(from.getApplication()).peekNextStartedActivity();
		return open(intent);
	}

	/** Hands a finished child's result back to the parent that started it for a result. */
	public static void back(Activity child, Activity parent) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
	}

	/** Runs the main looper until it is idle. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper and waits (5 s at most) for background work to make cond true. */
	public static boolean await(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			idle();
			if (cond.getAsBoolean()) return true;
			Thread.sleep(20);
		}
		return false;
	}

	/** Makes a folder under the app's external storage. */
	public static File folder(String name) {
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
		dir.mkdirs();
		return dir;
	}

	/** Writes a PNG of one colour. */
	public static File png(File file, int width, int height, int color) throws Exception {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Home screen with one photo of the given size and colour → tap it → the editor showing it. */
	public static Activity editor(int width, int height, int color) throws Exception {
		File media = folder("media");
		png(new File(media, "photo.png"), width, height, color);
		Activity main = start(media);
		AdapterView grid = main.findViewById(R.id.picker_grid);
		await(() -> grid.getCount() > 2);
		grid.performItemClick(null, 1, 1);
		Activity editor = next(main);
		editor.onWindowFocusChanged(true);
		return editor;
	}
}
