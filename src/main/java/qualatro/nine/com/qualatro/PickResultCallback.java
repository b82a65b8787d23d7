package qualatro.nine.com.qualatro;

import android.widget.Toast;

import qualatro.nine.com.lite.R;

import java.util.List;

class PickResultCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
    final MainActivity activity;

    PickResultCallback(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onHanlderFailure(int i, String s) {
        // Picker failure: the code and message are ignored, and the not-picked toast is shown.
        Toast.makeText(activity, activity.getResources().getString(R.string.not_picked_image), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int i, List list) {
        // Only the first picked image is opened; an empty list counts as nothing picked.
        if(list.size() > 0)
        {
            activity.openImage(((cn.finalteam.galleryfinal.model.PhotoInfo)list.get(0)).getPhotoPath());
            return;
        } else
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.not_picked_image), Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
