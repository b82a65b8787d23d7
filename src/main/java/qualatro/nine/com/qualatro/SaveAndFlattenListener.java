package qualatro.nine.com.qualatro;

import android.view.View;

/**
 * Save button handler: clears the sticker selection, then shows the result.
 */
class SaveAndFlattenListener implements View.OnClickListener {
	final EditorAcivity activity;

	SaveAndFlattenListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearSelection();
		activity.showResult();

	}

}
