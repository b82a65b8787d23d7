/*
 * Starts a query of the device's image store on a new thread. The result comes back through a
 * Handler built on the calling thread, so that thread must have a Looper.
 */
package qualatro.nine.com.grid;

import android.content.Context;
import android.os.Handler;

public class GalleryLoader {

    Context context;

    public GalleryLoader(Context ctx) {
        this.context = ctx;
    }

    public void loadCursor(CursorCallback callback) {
        Handler handler = new CursorHandler(this, callback);
        QueryTask task = new QueryTask(this, handler);
        Thread thread = new Thread(task);
        thread.start();
    }
}
