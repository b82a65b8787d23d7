/*
 * Lists sticker groups from StickerGroups in a ListView through EmojiCategoryAdapter. When the
 * adapter reports a drawable resource id to onValue, its bitmap goes into the static
 * EditorAcivity.emojiBitmap. The activity then sets RESULT_OK and finishes, and the editor reads
 * the bitmap in onActivityResult.
 */
package qualatro.nine.com.qualatro;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import qualatro.nine.com.adapter.EmojiCategoryAdapter;
import qualatro.nine.com.callback.IntCallback;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.StickerGroups;

public class EmojiActivity extends BaseActivity implements IntCallback{

	@Override
	public void onValue(int emojiRes) {
		// The drawable must be a BitmapDrawable, or the cast throws before any result is set.
		EditorAcivity.emojiBitmap = ((BitmapDrawable)getResources().getDrawable(emojiRes)).getBitmap();
		setResult(RESULT_OK);
		Log.i("log", emojiRes + "");
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.emoji_layout);
		
		
		ListView lv_emoji = (ListView) findViewById(R.id.emoji_list);
		EmojiCategoryAdapter emojiAdapter = new EmojiCategoryAdapter(getApplicationContext(), 0, StickerGroups.getGroups());
		lv_emoji.setAdapter(emojiAdapter);
		emojiAdapter.setListener(this);
		System.out.println("EmojiRes:"+StickerGroups.getGroups().size());
	}

}
