/*
 * Grid adapter that shows an array of image URIs, each loaded by Universal Image Loader into a
 * recycled cell's ImageView. setImages replaces the array and refreshes the grid; a null array
 * makes the count zero.
 */
package qualatro.nine.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import qualatro.nine.com.lite.R;

public class UrlAdapter extends BaseAdapter {

	private Context context;
	private String[] paths = new String[0];
	private int unusedCount = 0;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public UrlAdapter(Context context) {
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
		return paths != null ? paths[position] : "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Views are reused as they are, and the icon is looked up again on every bind.
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.image_lib_item, null);
		}
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// Any exception from the cast or the load call is ignored, leaving the cell showing
		// whatever it had.
		try {
			String item_url = (String) this.getItem(position);
			imageLoader.displayImage(item_url, icon);
		} catch (Exception e) {
		}
		return view;
	}
}
