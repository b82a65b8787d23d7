package qualatro.nine.com.qualatro;

import android.view.View;

class AlignCenterListener implements android.view.View.OnClickListener {
    final TextStickerActivity activity;

    AlignCenterListener(TextStickerActivity textstickeractivity) {
        activity = textstickeractivity;
    }

    @Override
    public void onClick(View view) {
        // 17 equals the value of Gravity.CENTER; the preview is redrawn right away.
        activity.textSticker.setAlign(17);
        activity.refreshPreview();
    }
}
