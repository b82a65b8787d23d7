/*
 * Sets Gravity.CENTER on the activity's shared textSticker before refreshPreview, because the
 * preview is rendered from whatever state the sticker holds at that moment.
 */
package qualatro.nine.com.qualatro;

import android.view.Gravity;
import android.view.View;

class AlignCenterListener implements android.view.View.OnClickListener {
    final TextStickerActivity activity;

    AlignCenterListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The preview is redrawn right away.
        activity.textSticker.setAlign(Gravity.CENTER);
        activity.refreshPreview();
    }
}
