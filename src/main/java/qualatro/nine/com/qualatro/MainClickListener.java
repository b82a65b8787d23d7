/*
 * Click listener that calls the activity's pickImage, with no check on which view was clicked.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class MainClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickImage();
    }
}
