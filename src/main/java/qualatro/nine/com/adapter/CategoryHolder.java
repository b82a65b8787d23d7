/*
 * Per-row view cache for EmojiCategoryAdapter, holding the row title and its sticker grid.
 */
package qualatro.nine.com.adapter;

import android.widget.TextView;

import qualatro.nine.com.widget.EmojiGridView;

class CategoryHolder {
	final EmojiCategoryAdapter adapter;

	TextView title;
	EmojiGridView grid;

	CategoryHolder(EmojiCategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
