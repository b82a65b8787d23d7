package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * Save dialog's share button: opens the share chooser for the saved image.
 */
class ShareClickListener implements View.OnClickListener {
	final EditorAcivity activity;

	ShareClickListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareImage();
	}
}
