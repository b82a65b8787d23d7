/*
 * TimerTask that calls the activity's showSoftInput for the held EditText when the timer fires.
 * The call runs on the Timer's background thread.
 */
package qualatro.nine.com.qualatro;

import android.widget.EditText;

import java.util.TimerTask;

class DelayedTextTask extends TimerTask {
    final TextStickerActivity activity;
    final EditText editText;

    DelayedTextTask(TextStickerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        activity.showSoftInput(editText);
    }
}
