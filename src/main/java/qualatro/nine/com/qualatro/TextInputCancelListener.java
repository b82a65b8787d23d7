/*
 * Runs when the text-input dialog is cancelled. It still applies the EditText's current text
 * through setStickerText, so cancelling keeps typed text just as OK does.
 */
package qualatro.nine.com.qualatro;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputCancelListener implements DialogInterface.OnCancelListener {
    final TextStickerActivity activity;
    final EditText editText;

    TextInputCancelListener(TextStickerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.setStickerText(editText.getText().toString());
    }
}
