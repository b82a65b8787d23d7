/*
 * Draws freehand strokes onto an ImageView layer while EditorAcivity is in brush mode. A down
 * event stores the start point in lastX/lastY. Each move event draws a line from that point to the
 * new touch point on the layer's bitmap, then moves the stored point forward, so successive moves
 * join into one continuous stroke. Paint color, alpha and width are read again from BrushPresets
 * for every segment.
 */
package qualatro.nine.com.qualatro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import qualatro.nine.com.model.Brush;
import qualatro.nine.com.model.BrushPresets;
import qualatro.nine.com.model.ViewOptions;

class BrushTouchListener implements View.OnTouchListener {
	final EditorAcivity activity;
	int lastX = 0;
	int lastY = 0;

	BrushTouchListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		System.out.println("touch touch createFUNC:" + activity.currentFunc
				+ ",BottomToolBarLayout.FunStateTvBrush:3");
		// Returning false outside brush mode lets the touch go on to other handlers.
		if (!activity.isBrushMode())
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = (int) event.getX();
			lastY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			int stopX = (int) event.getX();
			int stopY = (int) event.getY();
			ImageView layer = null;
			// The last entry of imageViews is the candidate layer to draw on.
			if (activity.imageViews.size() > 0) {
				int index = activity.imageViews.size();
				layer = (ImageView) activity.imageViews.get(index - 1);
				ViewOptions opt = (ViewOptions) layer.getTag();
				// only the topmost layer of the brush type (3) is drawn on
				if (opt == null || opt.index != 3)
					layer = null;
			}
			// With no layers, or a top layer of another type, a new brush view is created, so the
			// stroke lands on a fresh layer.
			if (layer == null) {
				layer = activity.createBrushView();
			}
			// The line is drawn straight into the bitmap held by the view's drawable; this cast
			// expects a BitmapDrawable.
			Bitmap clearbmp = ((BitmapDrawable) layer.getDrawable()).getBitmap();
			Canvas canvas = new Canvas(clearbmp);
			activity.paint.setColor(BrushPresets.getColor(activity.appContext));
			Brush b = BrushPresets.getBrush(activity.appContext);
			activity.paint.setAlpha(b.getAlpha());
			activity.paint.setStrokeWidth(b.getSize());
			canvas.drawLine(lastX, lastY, stopX, stopY, activity.paint);
			lastX = (int) event.getX();
			lastY = (int) event.getY();
			// Setting the bitmap again makes the view show the new segment.
			layer.setImageBitmap(clearbmp);
			Log.i("startx", lastX + "");
			Log.i("starty", lastY + "");
			break;

		}
		// Returning true in brush mode consumes ACTION_DOWN, which Android requires before it
		// delivers the later MOVE events to this listener.
		return true;
	}
}
