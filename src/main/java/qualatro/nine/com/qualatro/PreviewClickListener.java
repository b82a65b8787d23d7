package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * Save dialog's preview button: shows the saved image.
 */
class PreviewClickListener implements View.OnClickListener {
	final EditorAcivity activity;

	PreviewClickListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPreview();
	}
}
