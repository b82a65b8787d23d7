package qualatro.nine.com.widget;

import android.graphics.Matrix;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves and zooms an ImageView by its image matrix: one finger drags, two fingers pinch. Each
 * change is applied to the linked lower layer too (which passes it on to its own link), so stacked
 * layers move together, and is reported to the handler as a Message with arg2 = 1.
 */
public class MatrixTouchListener implements View.OnTouchListener {
	private final Matrix matrix = new Matrix();
	private Handler handler;
	private MatrixTouchListener linkedTouch;
	private ImageView linkedView;
	private float lastX, lastY, lastDist;
	private boolean zoom;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** The given lower layer follows every change made on this one. */
	public void setLinkedTouch(MatrixTouchListener touch, ImageView view) {
		linkedTouch = touch;
		linkedView = view;
	}

	/**
	 * Called as a new layer goes on top of the given one: the lower layer, now covered, follows
	 * this one's changes instead of taking touches itself (the same link as setLinkedTouch).
	 */
	public void deactivate(MatrixTouchListener touch, ImageView view) {
		setLinkedTouch(touch, view);
	}

	public Matrix getMatrix() {
		return matrix;
	}

	/** Sets and shows the matrix on this layer only (undo and redo restore every layer). */
	public void setMatrix(Matrix m, ImageView view) {
		matrix.set(m);
		apply(view);
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		Matrix change = new Matrix();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			zoom = false;
			lastX = e.getX();
			lastY = e.getY();
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			zoom = true;
			lastDist = distance(e);
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			// The drag goes on from the finger that stays.
			int stay = e.getActionIndex() == 0 ? 1 : 0;
			zoom = false;
			lastX = e.getX(stay);
			lastY = e.getY(stay);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (zoom) {
				float dist = distance(e);
				if (lastDist <= 0 || e.getPointerCount() < 2)
					return true;
				change.setScale(dist / lastDist, dist / lastDist, (e.getX(0) + e.getX(1)) / 2,
						(e.getY(0) + e.getY(1)) / 2);
				lastDist = dist;
			} else {
				change.setTranslate(e.getX() - lastX, e.getY() - lastY);
				lastX = e.getX();
				lastY = e.getY();
			}
			change(change, (ImageView) v);
			if (handler != null)
				handler.sendMessage(handler.obtainMessage(0, 0, 1));
			return true;
		}
		return true;
	}

	private void change(Matrix change, ImageView view) {
		matrix.postConcat(change);
		apply(view);
		if (linkedTouch != null)
			linkedTouch.change(change, linkedView);
	}

	private void apply(ImageView view) {
		view.setScaleType(ImageView.ScaleType.MATRIX);
		view.setImageMatrix(matrix);
	}

	private static float distance(MotionEvent e) {
		return e.getPointerCount() < 2 ? 0 : (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
	}
}
