/*
 * Click listener that calls the activity's showTextInput to open text input for the sticker.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class TextStickerButtonListener  implements View.OnClickListener {
    final TextStickerActivity activity;

    TextStickerButtonListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTextInput();
    }
}
