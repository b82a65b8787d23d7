// Stand-in for the GalleryFinal picker: init and the single-photo open calls, which pick through PickActivity.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    static CoreConfig config;
    static OnHanlderResultCallback callback;
    static int requestCode;

    public static void init(CoreConfig coreConfig) {
        config = coreConfig;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    private static void open(int code, OnHanlderResultCallback cb, boolean camera) {
        requestCode = code;
        callback = cb;
        Context context = config.context;
        // Unlike the library's own gallery screen, this hands off to PickActivity, which asks the
        // system picker or camera app.
        context.startActivity(new Intent(context, PickActivity.class).putExtra("camera", camera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
