/*
 * Runs on a worker thread. It queries external images sorted by bucket id and posts the resulting
 * cursor to the handler's thread.
 */
package qualatro.nine.com.grid;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

class QueryTask implements Runnable {

    final Handler handler;
    final GalleryLoader loader;

    QueryTask(GalleryLoader loader, Handler handler) {
        this.loader = loader;
        this.handler = handler;
    }

    @Override
    public void run() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Null projection and selection fetch every column and row. Ascending BUCKET_ID keeps each
        // bucket's images next to each other. Nothing here closes the cursor.
        Cursor cursor = loader.context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.BUCKET_ID + " ASC");
        Message msg = handler.obtainMessage();
        msg.obj = cursor;
        handler.sendMessage(msg);
    }
}
