/*
 * Cancel listener for a TextStickerActivity dialog; its onCancel is empty, so cancelling runs no
 * code here.
 */
package qualatro.nine.com.qualatro;

import android.content.DialogInterface;

class EmptyCancelListener implements DialogInterface.OnCancelListener {
    final TextStickerActivity activity;

    EmptyCancelListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
