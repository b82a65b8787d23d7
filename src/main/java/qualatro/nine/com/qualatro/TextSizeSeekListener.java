/*
 * Seek bar listener that changes the sticker's font size only when the user lifts the finger.
 * Moving the thumb does nothing until then, and the preview is refreshed once afterwards.
 */
package qualatro.nine.com.qualatro;

import android.widget.SeekBar;

class TextSizeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final TextStickerActivity activity;

    TextSizeSeekListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is scaled down by ten, so a progress of 125 gives a font size of 12.5.
        activity.textSticker.setFontSize(seekBar.getProgress() / 10F);
        activity.refreshPreview();
    }
}
