package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * Second tool button: switches the editor to the text tool.
 */
class OnFunctionTwoClickListener implements View.OnClickListener {
	final EditorAcivity activity;

	OnFunctionTwoClickListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openTextTool();
	}
}
