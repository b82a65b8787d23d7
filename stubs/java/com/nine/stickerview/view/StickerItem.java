// Stand-in for the com.nine.stickerview library: a bitmap sticker that can be dragged, scaled, rotated and deleted.
package com.nine.stickerview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

public class StickerItem extends View {
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private Bitmap bitmap;
	private boolean inEdit, placed;
	private StickerItemListener listener;
	private int mode; // 1 drag, 2 scale/rotate
	private float lastX, lastY;

	public StickerItem(Context context) {
		super(context);
		radius = 12 * context.getResources().getDisplayMetrics().density;
		paint.setStrokeWidth(2);
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		placed = false;
		invalidate();
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	public void setOperationListener(StickerItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Overrides View.getMatrix, which in Android returns the view's own transform; this returns
	 * the live bitmap matrix that drags, scales and rotations change.
	 */
	@Override
	public Matrix getMatrix() {
		return matrix;
	}

	public BitmapDrawable getDrawable() {
		return new BitmapDrawable(getResources(), bitmap);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (placed || bitmap == null || w == 0 || h == 0)
			return;
		// Centred, scaled down if it is larger than the view.
		float s = Math.min(1f, Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight()));
		matrix.setScale(s, s);
		matrix.postTranslate((w - bitmap.getWidth() * s) / 2, (h - bitmap.getHeight() * s) / 2);
		placed = true;
	}

	/** Bitmap corners in view coordinates: top-left, top-right, bottom-right, bottom-left, centre. */
	private float[] corners() {
		float w = bitmap.getWidth(), h = bitmap.getHeight();
		float[] pts = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
		matrix.mapPoints(pts);
		return pts;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null)
			return;
		onSizeChanged(getWidth(), getHeight(), 0, 0);
		canvas.drawBitmap(bitmap, matrix, null);
		if (!inEdit)
			return;
		float[] p = corners();
		paint.setColor(Color.WHITE);
		for (int i = 0; i < 8; i += 2)
			canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
		paint.setColor(Color.RED);
		canvas.drawCircle(p[0], p[1], radius, paint);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(p[4], p[5], radius, paint);
	}

	private boolean near(float x, float y, float px, float py) {
		return Math.hypot(x - px, y - py) <= radius * 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null)
			return false;
		float x = event.getX(), y = event.getY();
		float[] p = corners();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mode = 0;
			if (inEdit && near(x, y, p[0], p[1])) {
				if (listener != null)
					listener.onDelete();
				return true;
			}
			if (inEdit && near(x, y, p[4], p[5])) {
				mode = 2;
			} else {
				Matrix inverse = new Matrix();
				matrix.invert(inverse);
				float[] q = {x, y};
				inverse.mapPoints(q);
				if (q[0] < 0 || q[1] < 0 || q[0] > bitmap.getWidth() || q[1] > bitmap.getHeight())
					return false;
				mode = 1;
				if (listener != null) {
					listener.onBringToFront(this);
					listener.onSelected(this);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1) {
				matrix.postTranslate(x - lastX, y - lastY);
			} else if (mode == 2) {
				float cx = p[8], cy = p[9];
				double before = Math.hypot(lastX - cx, lastY - cy);
				if (before > 0) {
					float s = (float) (Math.hypot(x - cx, y - cy) / before);
					matrix.postScale(s, s, cx, cy);
					float deg = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
					matrix.postRotate(deg, cx, cy);
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = 0;
			break;
		}
		lastX = x;
		lastY = y;
		return true;
	}
}
