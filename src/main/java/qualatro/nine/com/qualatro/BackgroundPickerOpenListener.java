package qualatro.nine.com.qualatro;

import android.view.View;

class BackgroundPickerOpenListener implements View.OnClickListener {
    final TextStickerActivity activity;

    BackgroundPickerOpenListener(TextStickerActivity textstickeractivity) {
        activity = textstickeractivity;
    }

    @Override
    public void onClick(View view) {
        // Opens the background picker for the sticker.
        activity.showBackgroundPicker();
    }
}
