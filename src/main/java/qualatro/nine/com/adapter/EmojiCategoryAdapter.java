/*
 * List adapter in which each row shows one StickerGroup: a title plus an EmojiGridView of its
 * items. Rows are recycled through CategoryHolder tags, while each bind builds a fresh
 * ImageAdapter and click listener for the grid. Taps flow through CategoryItemClickListener to the
 * IntCallback set with setListener.
 */
package qualatro.nine.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import qualatro.nine.com.callback.IntCallback;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.StickerGroup;
import qualatro.nine.com.widget.EmojiGridView;

import java.util.ArrayList;

/**
 * @ClassName: EmojiCategoryAdapter 定义类别EmojiCategory的listview管理GridView的Adapter
 */
public class EmojiCategoryAdapter extends ArrayAdapter {

	private Context context;
	private ArrayList categories;

	/**
	 * Package-private so CategoryItemClickListener can read it at tap time; a listener set after
	 * rows are bound still applies.
	 */
	IntCallback listener;

	public EmojiCategoryAdapter(Context context, int textViewResourceId, ArrayList categories) {
		super(context, textViewResourceId, categories);

		this.context = context;
		this.categories = categories;
	}

	public void setListener(IntCallback listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryHolder holder;

		if (convertView == null) {
			// Inflated without a parent, so the layout root's layout params are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.emoji_item, null);

			holder = new CategoryHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.tv_category);
			holder.grid = (EmojiGridView) convertView.findViewById(R.id.grid_image);
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder) convertView.getTag();
		}

		StickerGroup category = (StickerGroup) categories.get(position);

		holder.title.setText(category.getName());

		ImageAdapter imageAdapter = new ImageAdapter(context, category.getItems());
		holder.grid.setAdapter(imageAdapter);
		holder.grid.setOnItemClickListener(new CategoryItemClickListener(this, category));
		System.out.println("List item :" + category.getName());
		return convertView;
	}

}
