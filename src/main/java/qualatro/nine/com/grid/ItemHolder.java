/*
 * View holder that caches a grid cell's image view, stored as the cell's tag.
 */
package qualatro.nine.com.grid;

public class ItemHolder {
    public MyImageView image;
}
