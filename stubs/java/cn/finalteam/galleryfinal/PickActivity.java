// Stand-in for the GalleryFinal picker: asks the host's picker or camera for one image and reports it to GalleryFinal's callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.Collections;

/**
 * Unlike GalleryFinal, which shows its own photo grid and camera screens, this stub passes the
 * pick to the system image picker or camera app and reports either one photo or a failure to the
 * stored callback.
 */
public class PickActivity extends Activity {
    private File out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (getIntent().getBooleanExtra("camera", false)) {
            File dir = getExternalFilesDir(null);
            out = new File(dir != null ? dir : getFilesDir(), System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        } else {
            intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (resultCode == RESULT_OK) {
            if (out != null) {
                // length() is 0 for a missing file too.
                if (out.length() > 0) path = out.getPath();
            } else if (data != null && data.getData() != null) {
                path = pathOf(data.getData());
            }
        }
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
        GalleryFinal.callback = null;
        if (path == null) {
            callback.onHanlderFailure(GalleryFinal.requestCode, "No photo picked");
        } else {
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(path);
            callback.onHanlderSuccess(GalleryFinal.requestCode, Collections.singletonList(photo));
        }
        finish();
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (!"content".equals(uri.getScheme())) return null;
        String path = null;
        Cursor c = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) path = c.getString(0);
            c.close();
        }
        return path;
    }
}
