/*
 * Merges every sticker in EditorAcivity's content area into one new bitmap-backed ImageView. Each
 * sticker's bitmap is drawn through its own matrix onto a canvas the size of contentRoot. The
 * sticker is then removed from the view and from the list. The merged image is added as a new
 * view, bound to a fresh MatrixTouchListener through bindTouchHandler, and then the view is
 * refreshed and the selection cleared.
 */
package qualatro.nine.com.qualatro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.nine.stickerview.view.StickerItem;

import qualatro.nine.com.widget.MatrixTouchListener;

import java.util.ArrayList;

class FlattenLayersListener implements View.OnClickListener{
	final EditorAcivity activity;

	FlattenLayersListener(EditorAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The canvas takes contentRoot's current size, so this needs a laid-out view; a zero width
		// or height makes createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(activity.contentRoot.getWidth(),activity.contentRoot.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// List order sets the stacking: later stickers paint over earlier ones.
		for(StickerItem item:(ArrayList<StickerItem>)activity.stickers) {
			Matrix matrix = item.getMatrix();
			canvas.drawBitmap(item.getDrawable().getBitmap(),matrix, null);
			activity.contentRoot.removeView(item);
		}
		// Clearing after the loop, not inside it, avoids changing the list while it is being
		// iterated.
		activity.stickers.clear();
		ImageView newImageView = new ImageView(activity);
		// The touch listener is handed to bindTouchHandler rather than attached here.
		MatrixTouchListener touchListener = new MatrixTouchListener();

		newImageView.setImageBitmap(bitmap);
		// MATRIX scale type lets the touch handler place the image through the view's matrix.
		newImageView.setScaleType(ImageView.ScaleType.MATRIX);
		activity.contentRoot.addView(newImageView);
		activity.bindTouchHandler(newImageView, touchListener);
		
		activity.refreshView();
		
		activity.clearSelection();
		
	}

}
