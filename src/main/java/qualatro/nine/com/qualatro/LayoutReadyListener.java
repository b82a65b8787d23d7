/*
 * Waits for EditTestActivity's container to be laid out, then on the first pass loads an image
 * into baseImage. The measured container size is passed to ImageLoadedScaleListener as the target
 * size. The shared AtomicBoolean limits loading to one pass.
 */
package qualatro.nine.com.qualatro;

import android.view.ViewTreeObserver;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.atomic.AtomicBoolean;

class LayoutReadyListener implements  ViewTreeObserver.OnGlobalLayoutListener {
final EditTestActivity activity;
final AtomicBoolean firstLayout;

LayoutReadyListener(EditTestActivity activity, AtomicBoolean firstLayout) {
	this.activity = activity;
	this.firstLayout = firstLayout;
}

//only the first layout pass loads the image, once the container has been measured
@Override
public void onGlobalLayout() {
    // getAndSet reads true and writes false in one step, so only the first callback loads; later
    // layout passes do nothing.
    if(firstLayout.getAndSet(false)) {
    	System.out.println("onCreate MeasuredHeight:"
		+ activity.container.getMeasuredHeight() + ",MeasuredWidth:"+activity.container.getMeasuredWidth());
    	// Measured sizes are valid only after layout, which is why this runs in onGlobalLayout.
    	final int targetHeight = activity.container.getMeasuredHeight();
    	final int targetWidth = activity.container.getMeasuredWidth();	
    	ImageLoader.getInstance().displayImage("drawable://2130903042",activity.baseImage,new ImageLoadedScaleListener(this,targetWidth,targetHeight));
    }
}
}
