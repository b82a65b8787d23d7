package qualatro.nine.com.qualatro;

import android.widget.SeekBar;

class TextSizeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final TextStickerActivity activity;

    TextSizeSeekListener(TextStickerActivity textstickeractivity) {
        activity = textstickeractivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        // The size is applied only when dragging stops, not at each step; progress 125 gives
        // 12.5f.
        activity.textSticker.setFontSize(seekbar.getProgress() / 10F);
        activity.refreshPreview();
    }
}
