package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * Save dialog's share button: opens the share chooser for the saved image.
 */
class OnFunctionTwoClickListener implements View.OnClickListener {
	final EditorAcivity activity;

	OnFunctionTwoClickListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareImage();
	}
}
