/*
 * Grid adapter that shows ItemInfo entries as images loaded by Universal Image Loader, using each
 * entry's name as the image URI. setPhotos swaps the list and refreshes the grid. Rows are
 * recycled through PhotoViewHolder tags, and every bind requests the image again with shared
 * display options.
 */
package qualatro.nine.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.ItemInfo;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {
	private Context context;
	private Point origin = new Point(0, 0);

	private ArrayList photos = new ArrayList();
	private ImageLoader imageLoader;
	private final DisplayImageOptions displayOptions;
	private LayoutInflater inflater;

	public PhotoGridAdapter(Context context) {
		this.context = context;

		this.inflater = LayoutInflater.from(this.context);
		// Images are cached in memory and on disk and decoded as RGB_565, two bytes per pixel
		// instead of four for ARGB_8888, with a placeholder drawable shown while loading.
		this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.ic_gf_default_photo).build();
		this.imageLoader = ImageLoader.getInstance();

	}

	/**
	 * Keeps a reference to the given list rather than a copy, so later changes to it appear after
	 * the next refresh.
	 */
	public void setPhotos(ArrayList photos) {
		this.photos = photos;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.photos.size();
	}

	@Override
	public Object getItem(int location) {
		return this.photos.get(location);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder = null;

		if (convertView == null) {
			holder = new PhotoViewHolder();
			convertView = this.inflater.inflate(R.layout.fragment_gallery_grid_item, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.grid_item);

			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		String url = ((ItemInfo) this.getItem(position)).getName();

		holder.image.setTag(url);
		this.imageLoader.displayImage(url, holder.image, this.displayOptions);
		return convertView;
	}

}
