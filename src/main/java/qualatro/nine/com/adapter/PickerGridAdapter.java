/*
 * Grid adapter over an array of image paths in which the cell kind depends on position: position 0
 * shows a camera tile, the last position shows its image with a "more" overlay, and the rest show
 * plain images. Every cell, including the camera tile, still asks the image loader for the path at
 * its position. Views are recycled, but their children are looked up again on each bind.
 */
package qualatro.nine.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import qualatro.nine.com.lite.R;

public class PickerGridAdapter extends BaseAdapter {

	private Context context;
	private String[] paths = new String[0];
	private int unusedCount = 0;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public PickerGridAdapter(Context context) {
		this.context = context;
	}

	public void setImages(String[] paths) {
		this.paths = paths;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return paths != null ? (paths.length) : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns "" only when paths is null; getCount reports zero then, so the grid requests no
		// positions.
		return paths != null ? paths[position] : "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.home_image_grid_item, null);
		}
		ImageView icon = (ImageView) view.findViewById(R.id.icon);

		LinearLayout picker_image_more = (LinearLayout) view.findViewById(R.id.picker_image_more);
		LinearLayout camera = (LinearLayout) view.findViewById(R.id.camera_icon);

		// first cell is the camera, last cell also shows the "more" button
		if (position == 0) {

			// With a one-element array, position 0 is also the last position, and this branch
			// wins, so no "more" overlay appears.
			camera.setVisibility(View.VISIBLE);
			icon.setVisibility(View.GONE);
			picker_image_more.setVisibility(View.GONE);
		} else if (position == (paths.length - 1)) {

			camera.setVisibility(View.GONE);
			icon.setVisibility(View.VISIBLE);
			picker_image_more.setVisibility(View.VISIBLE);
		} else {

			camera.setVisibility(View.GONE);
			icon.setVisibility(View.VISIBLE);
			picker_image_more.setVisibility(View.GONE);
		}

		// Any exception from the cast or the load call is ignored, and the cell keeps whatever
		// image it had.
		try {
			String item_url = (String) this.getItem(position);
			imageLoader.displayImage(item_url, icon);
		} catch (Exception e) {
		}
		return view;
	}

}
