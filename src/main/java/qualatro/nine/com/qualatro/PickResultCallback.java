/*
 * Result callback for the gallery picker used by MainActivity. A success with at least one photo
 * opens the first photo's path through openImage. A failure or an empty result list shows the
 * not-picked toast instead.
 */
package qualatro.nine.com.qualatro;

import android.widget.Toast;

import qualatro.nine.com.lite.R;

import java.util.List;

class PickResultCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
    final MainActivity activity;

    PickResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        // Picker failure: the code and message are ignored, and the not-picked toast is shown.
        Toast.makeText(activity, activity.getResources().getString(R.string.not_picked_image), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int requestCode, List resultList) {
        // Only the first entry is opened; any further picked photos are ignored.
        if(resultList.size() > 0)
        {
            activity.openImage(((cn.finalteam.galleryfinal.model.PhotoInfo)resultList.get(0)).getPhotoPath());
            return;
        } else
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.not_picked_image), Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
