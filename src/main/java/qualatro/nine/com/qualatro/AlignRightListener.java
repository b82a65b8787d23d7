package qualatro.nine.com.qualatro;

import android.view.View;

class AlignRightListener implements android.view.View.OnClickListener {
    final TextStickerActivity activity;

    AlignRightListener(TextStickerActivity textstickeractivity) {
        activity = textstickeractivity;
    }

    @Override
    public void onClick(View view) {
        // 5 equals the value of Gravity.RIGHT; the preview is redrawn right away.
        activity.textSticker.setAlign(5);
        activity.refreshPreview();
    }
}
