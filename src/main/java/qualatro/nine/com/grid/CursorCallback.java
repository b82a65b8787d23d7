/*
 * Receives the image cursor once the background query finishes; it may be null.
 */
package qualatro.nine.com.grid;

import android.database.Cursor;

public interface CursorCallback {
    void onCursorLoaded(Cursor cursor);
}
