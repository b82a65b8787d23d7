/*
 * An ImageView that reports its measured width and height to an optional SizeListener after every
 * measure pass. GalleryAdapter attaches one listener to each cell it inflates.
 */
package qualatro.nine.com.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends android.widget.ImageView {

    private SizeListener measureListener;

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super must run first so that getMeasuredWidth and getMeasuredHeight hold this pass's
        // result. With no listener set, it measures like a plain ImageView.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            measureListener.onMeasured(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnMeasureListener(final SizeListener m) {
        measureListener = m;
    }
}
