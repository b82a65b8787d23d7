/*
 * Grid adapter that shows drawable resources: each cell's ImageView is set from an Integer
 * resource id taken from the list given to the constructor. A second source, a list of ImageItem,
 * takes precedence in count, lookup and binding whenever it is non-null.
 */
package qualatro.nine.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import qualatro.nine.com.lite.R;

import java.util.List;

/**
 * @ClassName: ImageAdapter
 *             资源的Gallery的Adapter
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	private List imageItems;
	private List resourceIds;

	/**
	 * Items must be Integer resource ids, since getView casts each one.
	 */
	public ImageAdapter(Context context, List mResourceIds) {
		this.context = context;
		resourceIds = mResourceIds;
	}

	@Override
	public int getCount() {
		return (imageItems != null) ? imageItems.size() : resourceIds.size();
	}

	@Override
	public Object getItem(int position) {
		return (imageItems != null) ? imageItems.get(position) : resourceIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.image_lib_item, null);
		}
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		if (imageItems != null) {
			icon.setImageResource(((ImageItem)getItem(position)).resourceId);
		} else {
			icon.setImageResource((Integer) getItem(position));
		}
		return view;
	}
}
