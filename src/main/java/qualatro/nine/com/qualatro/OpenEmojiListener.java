/*
 * On click, starts EmojiActivity for a result from EditorAcivity. It uses
 * TextStickerActivity.REQUEST_CODE_TEXT, so the result returns under the same request code as the
 * text sticker screen.
 */
package qualatro.nine.com.qualatro;

import android.content.Intent;
import android.view.View;

class OpenEmojiListener implements View.OnClickListener {
	final EditorAcivity activity;
	
	OpenEmojiListener(EditorAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,EmojiActivity.class);
		activity.startActivityForResult(intent, TextStickerActivity.REQUEST_CODE_TEXT);
	}

}
