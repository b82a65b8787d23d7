/*
 * Merges every sticker in EditTestActivity into one new bitmap-backed ImageView. The output canvas
 * takes the base image bitmap's pixel size, and each sticker is drawn through its matrix and then
 * removed from the container and the list. The merged view gets its own MatrixTouchListener and
 * becomes the activity's baseView and touchHandler. Before that swap, the old handler and old base
 * view are passed to the new listener's deactivate.
 */
package qualatro.nine.com.qualatro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nine.stickerview.view.StickerItem;

import qualatro.nine.com.widget.MatrixTouchListener;

import java.util.ArrayList;

class FlattenStickersListener implements View.OnClickListener {
	final EditTestActivity activity;

	FlattenStickersListener(EditTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bitmap mainBitmap = ((BitmapDrawable)activity.baseImage.getDrawable()).getBitmap();
		// The output is sized to the base image's bitmap rather than to the container.
		Bitmap bitmap = Bitmap.createBitmap(mainBitmap.getWidth(),mainBitmap.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for(StickerItem item:(ArrayList<StickerItem>)activity.stickers) {
			Matrix matrix = item.getMatrix();
			canvas.drawBitmap(item.getDrawable().getBitmap(),matrix, null);
			activity.container.removeView(item);
		}
		// Clearing after the loop avoids changing the list while it is being iterated.
		activity.stickers.clear();
		ImageView newImageView = new ImageView(activity);
		MatrixTouchListener touchListener = new MatrixTouchListener();
		newImageView.setOnTouchListener(touchListener);
		newImageView.setImageBitmap(bitmap);
		newImageView.setScaleType(ImageView.ScaleType.MATRIX);
		activity.container.addView(newImageView);
		// This must run before the two fields are reassigned, since afterwards they would point at
		// the new view and listener.
		touchListener.deactivate(activity.touchHandler, activity.baseView);
		activity.baseView=newImageView;
		activity.touchHandler=touchListener;
	}

}
