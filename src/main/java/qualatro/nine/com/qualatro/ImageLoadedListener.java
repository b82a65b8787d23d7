/*
 * Universal Image Loader callback for EditorAcivity. When loading completes, the loaded bitmap is
 * passed to setBaseBitmap. Start, failure and cancellation do nothing, so a failed load leaves the
 * current base image in place.
 */
package qualatro.nine.com.qualatro;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadedListener implements ImageLoadingListener {

	final EditorAcivity activity;
	
	ImageLoadedListener(EditorAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.setBaseBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
