package qualatro.nine.com.qualatro;

import android.os.Handler;
import android.os.Message;

import qualatro.nine.com.core.PaintSettingsPrefs;

class EditorHandler extends Handler {
	final EditorAcivity activity;

	EditorHandler(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only messages with arg2 set to 1 trigger a view refresh.
		if (msg.arg2 == 1) {
			activity.refreshView();
		}
		// BrushDialog reports the chosen preset as what 1 with its index in arg1; BrushPresets reads it.
		if (msg.what == 1) {
			PaintSettingsPrefs.getPaintSettings(activity).edit().putInt("brush", msg.arg1).commit();
		}
		super.handleMessage(msg);
	}
}
