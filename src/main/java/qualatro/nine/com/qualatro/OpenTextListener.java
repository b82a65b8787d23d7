/*
 * On click, starts TextStickerActivity for a result from EditorAcivity with REQUEST_CODE_TEXT, so
 * the editor's onActivityResult gets the result under that code.
 */
package qualatro.nine.com.qualatro;

import android.content.Intent;
import android.view.View;

class OpenTextListener implements View.OnClickListener {
	final EditorAcivity activity;
	
	OpenTextListener(EditorAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,TextStickerActivity.class);
		activity.startActivityForResult(intent, TextStickerActivity.REQUEST_CODE_TEXT);
	}

}
