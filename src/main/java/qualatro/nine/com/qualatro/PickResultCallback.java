package qualatro.nine.com.qualatro;

import android.widget.Toast;

import qualatro.nine.com.lite.R;

import java.util.List;

class PickResultCallback implements cn.finalteam.galleryfinal.h {
    final MainActivity activity;

    PickResultCallback(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void a(int i, String s) {
        // Picker failure: the code and message are ignored, and the not-picked toast is shown.
        // Duration 0 is LENGTH_SHORT.
        Toast.makeText(activity, activity.getResources().getString(R.string.not_picked_image), 0).show();
    }

    @Override
    public void a(int i, List list) {
        // Only the first picked image is opened; an empty list counts as nothing picked.
        if(list.size() > 0)
        {
            activity.openImage(((cn.finalteam.galleryfinal.b.b)list.get(0)).a());
            return;
        } else
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.not_picked_image), 0).show();
            return;
        }
    }
}
