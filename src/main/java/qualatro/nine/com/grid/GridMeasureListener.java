/*
 * Copies each measured cell size into the adapter's shared size point; the latest measurement
 * wins.
 */
package qualatro.nine.com.grid;

class GridMeasureListener implements SizeListener {
    final GalleryAdapter adapter;

    GridMeasureListener(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMeasured(int w, int h) {
        adapter.size.set(w, h);
    }
}
