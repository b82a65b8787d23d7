/*
 * Reports a tap in a category's sticker grid to the adapter's IntCallback, passing the item at the
 * tapped position cast to Integer; nothing happens while no listener is set.
 */
package qualatro.nine.com.adapter;

import android.view.View;
import android.widget.AdapterView;

import qualatro.nine.com.model.StickerGroup;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final EmojiCategoryAdapter adapter;
	final StickerGroup category;

	CategoryItemClickListener(EmojiCategoryAdapter adapter, StickerGroup category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (adapter.listener != null) {
			adapter.listener.onValue((Integer) category.getItems().get(position));
		}
	}
}
