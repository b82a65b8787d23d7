package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * First tool button: switches the editor to the brush tool.
 */
class OnFunctionOneClickListener implements View.OnClickListener {
	final EditorAcivity activity;

	OnFunctionOneClickListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openBrushTool();
	}
}
