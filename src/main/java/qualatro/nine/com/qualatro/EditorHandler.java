/*
 * Refreshes EditorAcivity's views when a message arrives with arg2 equal to 1; other messages only
 * get the default Handler handling.
 */
package qualatro.nine.com.qualatro;

import android.os.Handler;
import android.os.Message;

class EditorHandler extends Handler {
	final EditorAcivity activity;

	/**
	 * The no-argument Handler constructor ties this handler to the looper of the thread that
	 * creates it.
	 */
	EditorHandler(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg2 == 1) {
			activity.refreshView();
		}
		super.handleMessage(msg);
	}
}
