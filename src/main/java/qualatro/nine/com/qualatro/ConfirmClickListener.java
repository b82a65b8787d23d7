package qualatro.nine.com.qualatro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nine.stickerview.util.TextBitmapUtils;

/**
 * Hands the sticker bitmap back through the statics EditorAcivity.emojiBitmap and
 * EditTestActivity.resultBitmap (whichever screen opened it) rather than an Intent.
 */
class ConfirmClickListener implements android.view.View.OnClickListener {
    final TextStickerActivity activity;

    ConfirmClickListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap;
        if(activity.previewImage.getDrawable() != null){
            // The preview drawable must be a BitmapDrawable, otherwise the cast throws
            // ClassCastException.
            bitmap = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
        } else{
            // no preview yet, render the sticker text directly
            bitmap = TextBitmapUtils.createBitmap(activity, activity.textSticker);
        }
        EditorAcivity.emojiBitmap = EditTestActivity.resultBitmap = bitmap;

        activity.setResult(Activity.RESULT_OK);
        System.out.println("set result:-1");

        activity.finish();
    }
}
