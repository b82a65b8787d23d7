package qualatro.nine.com.qualatro;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputCancelListener implements DialogInterface.OnCancelListener {
    final TextStickerActivity activity;
    final EditText editText;

    TextInputCancelListener(TextStickerActivity textstickeractivity, EditText edittext) {
        activity = textstickeractivity;
        editText = edittext;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        // Cancelling keeps what was typed: the text is applied just as OK does.
        activity.setStickerText(editText.getText().toString());
    }
}
