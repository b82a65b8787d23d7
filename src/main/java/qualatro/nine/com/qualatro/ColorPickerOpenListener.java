/*
 * On click, creates an a.a.a.b for the activity and calls its no-argument a(). It then registers a
 * ColorPickCallback, so a chosen color reaches setTextColor.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class ColorPickerOpenListener implements android.view.View.OnClickListener {
    final TextStickerActivity activity;

    ColorPickerOpenListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        a.a.a.b colorDialog = new a.a.a.b(activity);
        colorDialog.a();
        colorDialog.a(new ColorPickCallback(this));
    }
}
