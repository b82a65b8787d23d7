package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * Save dialog's preview button: shows the saved image.
 */
class OnFunctionOneClickListener implements View.OnClickListener {
	final EditorAcivity activity;

	OnFunctionOneClickListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPreview();
	}
}
