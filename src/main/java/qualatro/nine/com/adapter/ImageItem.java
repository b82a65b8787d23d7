/*
 * Holds a drawable resource id for one ImageAdapter cell.
 */
package qualatro.nine.com.adapter;

public class ImageItem {
	public int resourceId;
}
