/*
 * On click, starts TextStickerActivity for a result from EditTestActivity with REQUEST_CODE_TEXT,
 * so the result is matched by that code in EditTestActivity's onActivityResult.
 */
package qualatro.nine.com.qualatro;

import android.content.Intent;
import android.view.View;

class OpenTextStickerListener implements View.OnClickListener {
	final EditTestActivity activity;
	
	OpenTextStickerListener(EditTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,TextStickerActivity.class);
		activity.startActivityForResult(intent, TextStickerActivity.REQUEST_CODE_TEXT);
	}

}
