package qualatro.nine.com.qualatro;

import android.view.View;

class AlignLeftListener implements android.view.View.OnClickListener {
    final TextStickerActivity activity;

    AlignLeftListener(TextStickerActivity textstickeractivity) {
        activity = textstickeractivity;
    }

    @Override
    public void onClick(View view) {
        // 3 equals the value of Gravity.LEFT; the preview is redrawn right away.
        activity.textSticker.setAlign(3);
        activity.refreshPreview();
    }
}
