/*
 * Click listener on the sticker that calls the activity's showTextInput, the same action as the
 * text button.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class TextStickerClickListener  implements android.view.View.OnClickListener {
    final TextStickerActivity activity;

    TextStickerClickListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTextInput();
    }
}
