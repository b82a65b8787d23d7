/*
 * Only forwards the click to showBackgroundPicker, which builds a new adapter, grid and dialog on
 * every press.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class BackgroundPickerOpenListener implements View.OnClickListener {
    final TextStickerActivity activity;

    BackgroundPickerOpenListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the background picker for the sticker.
        activity.showBackgroundPicker();
    }
}
