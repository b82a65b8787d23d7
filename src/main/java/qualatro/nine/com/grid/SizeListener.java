/*
 * Callback that receives a measured width and height after a view's measure pass.
 */
package qualatro.nine.com.grid;

public interface SizeListener {
    void onMeasured(int w, int h);
}
