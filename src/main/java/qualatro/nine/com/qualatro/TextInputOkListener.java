package qualatro.nine.com.qualatro;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputOkListener  implements DialogInterface.OnClickListener {
    final TextStickerActivity activity;
    final EditText editText;

    TextInputOkListener(TextStickerActivity textstickeractivity, EditText edittext) {
        activity = textstickeractivity;
        editText = edittext;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        System.out.println("input:" + editText.getText().toString());
        // The typed text is applied as it stands, including an empty string.
        activity.setStickerText(editText.getText().toString());
    }
}
