/*
 * Supplies a picker grid with seventeen cells: sixteen frame drawables, then the clear icon last.
 * A position indexes IDS directly, so getItem, getResourceId and getItemId all refer to the same
 * cell. getView inflates image_lib_item only when no recycled view is offered, and sets the icon
 * on every call so a reused cell never keeps its old image.
 */
package qualatro.nine.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import qualatro.nine.com.lite.R;

/**
 * Grid of the speech-bubble frames p1..p16 (the names LayoutTemplates matches), then the clear item.
 */
public class BackgroundAdapter extends BaseAdapter {
	private static final int[] IDS = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4,
			R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10,
			R.drawable.p11, R.drawable.p12, R.drawable.p13, R.drawable.p14, R.drawable.p15,
			R.drawable.p16, R.drawable.photopicker_ic_clear};
	private final Context context;

	public BackgroundAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Valid positions run from 0 to 16; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public int getResourceId(int position) {
		return IDS[position];
	}

	@Override
	public int getCount() {
		return IDS.length;
	}

	@Override
	public Object getItem(int position) {
		return IDS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.image_lib_item, parent, false);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(IDS[position]);
		return convertView;
	}
}
