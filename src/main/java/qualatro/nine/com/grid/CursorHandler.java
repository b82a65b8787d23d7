/*
 * Hands the cursor carried in a message's obj field to the callback, on the thread whose Looper
 * this handler was built on. Every message is treated the same way.
 */
package qualatro.nine.com.grid;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

class CursorHandler extends Handler {
    final GalleryLoader loader;
    final CursorCallback callback;

    CursorHandler(GalleryLoader loader, CursorCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        callback.onCursorLoaded((Cursor) msg.obj);
    }
}
