package qualatro.nine.com.core;

import android.content.Context;

/**
 * Keeps the application context and runs the LooperThread that it owns.
 */
public class ImageLoaderHolder {
    private static ImageLoaderHolder instance = new ImageLoaderHolder();
    Context context;

    public static ImageLoaderHolder getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        context = ctx;
        new LooperThread(this).start();
    }
}
