package qualatro.nine.com.qualatro;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

class DialogOkListener implements DialogInterface.OnClickListener {
    final TextStickerActivity activity;

    DialogOkListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OK with empty sticker text closes the activity with RESULT_CANCELED; with text present
        // nothing happens here.
        if(TextUtils.isEmpty(activity.textSticker.getStickerText())) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
