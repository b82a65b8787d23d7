/*
 * Click listener for MainActivity's grid. The first and the last positions run special actions;
 * every other position opens the image path the adapter holds there.
 */
package qualatro.nine.com.qualatro;

import android.view.View;
import android.widget.AdapterView;

class MainGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainGridItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if(position == 0)
        {
            activity.onFirstItemClick();
        } else
        if(position == activity.gridAdapter.getCount() - 1)
        {
            // The last position, getCount() - 1, starts picking an image. With a count of 1,
            // position 0 is tested first and runs onFirstItemClick instead.
            activity.pickImage();
        } else
        {
            String path=(String) activity.gridAdapter.getItem(position);
            if(path.startsWith("file://")){
                path = path.substring("file://".length());
            }
            activity.openImage(path);
        }
    }
}
