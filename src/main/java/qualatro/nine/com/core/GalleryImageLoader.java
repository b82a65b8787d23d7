/*
 * Adapts Universal Image Loader to galleryfinal's ImageLoader interface, so gallery thumbnails
 * load from local file paths at the requested size.
 */
package qualatro.nine.com.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class GalleryImageLoader implements cn.finalteam.galleryfinal.ImageLoader {
    private Bitmap.Config config = null;

    public GalleryImageLoader() {
        // RGB_565 is the default, using two bytes per pixel instead of four.
        this(Bitmap.Config.RGB_565);
    }

    public GalleryImageLoader(Bitmap.Config config) {
        this.config = config;
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView gfImageView, Drawable defaultDrawable, int width, int height) {
        // Memory and disk caching are both turned off for these requests.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false)
                .bitmapConfig(config)
                .build();
        ImageSize mSize = new ImageSize(width, height);
        ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(gfImageView), options, mSize, null, null);
    }

    @Override
    public void clearMemoryCache() {
    }
}
