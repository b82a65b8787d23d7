/*
 * Caches the grid cell's ImageView so recycled views skip findViewById.
 */
package qualatro.nine.com.adapter;

import android.widget.ImageView;

public class PhotoViewHolder {
	public ImageView image;
}
