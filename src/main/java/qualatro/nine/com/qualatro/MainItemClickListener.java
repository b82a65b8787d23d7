/*
 * Item click listener for the extra-images list. It reads the path string at the clicked position
 * from extraAdapter and opens it with openImage.
 */
package qualatro.nine.com.qualatro;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String path=(String) activity.extraAdapter.getItem(position);
        if(path.startsWith("file://")){
            path = path.substring("file://".length());
        }
        activity.openImage(path);
    }
}
