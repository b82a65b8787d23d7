/*
 * OK handler of the text-input dialog. It prints the EditText's text, then passes the same text to
 * setStickerText, including when the text is empty.
 */
package qualatro.nine.com.qualatro;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputOkListener  implements DialogInterface.OnClickListener {
    final TextStickerActivity activity;
    final EditText editText;

    TextInputOkListener(TextStickerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.out.println("input:" + editText.getText().toString());
        activity.setStickerText(editText.getText().toString());
    }
}
