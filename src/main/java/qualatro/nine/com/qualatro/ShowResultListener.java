package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * Result bar's cancel button: clears the sticker selection, then shows the result.
 */
class ShowResultListener implements View.OnClickListener {
	final EditorAcivity activity;

	ShowResultListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearSelection();
		activity.showResult();

	}

}
