/*
 * Fits a loaded image into a width by height bitmap, keeping its aspect ratio and centering it.
 * The result goes into the parent LayoutReadyListener's activity baseImage. The original bitmap is
 * then recycled. Start, failure and cancellation are ignored.
 */
package qualatro.nine.com.qualatro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadedScaleListener implements ImageLoadingListener {
	final LayoutReadyListener parent;

	final int width;
	final int height;

	ImageLoadedScaleListener(LayoutReadyListener parent,int width,int height) {
		this.parent = parent;

		this.width=width;
		this.height=height;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		System.out.println("commple height:" + loadedImage.getHeight()
				+ ",width:" + loadedImage.getWidth());
		
		// width and height must be positive, or createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// The smaller ratio makes the whole image fit. Example: target 1000x800, image 2000x1000
		// gives ratios 0.8 and 0.5, so 0.5, scaled size 1000x500, dy = (800 - 500) / 2 = 150, dx =
		// 0.
		float ratio = Math.min(
				(float) height / (float) loadedImage.getHeight(),
				(float) width / (float) loadedImage.getWidth());
		Canvas canvas = new Canvas(bitmap);
		Matrix matrix = new Matrix();
		matrix.setScale(ratio, ratio);
		float dy = 0;
		float dx = 0;
		if (loadedImage.getHeight() * ratio < height)
			dy = (height - loadedImage.getHeight() * ratio) / 2;
		if (loadedImage.getWidth() * ratio < width)
			dx = (width - loadedImage.getWidth() * ratio) / 2;

		// postTranslate applies the offset after scaling, in output pixels.
		matrix.postTranslate(dx, dy);
		canvas.drawBitmap(loadedImage, matrix, null);

		parent.activity.baseImage.setImageBitmap(bitmap);
		// The loaded bitmap is recycled after being drawn, so only the scaled copy stays in use.
		loadedImage.recycle();

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
