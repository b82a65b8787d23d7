package qualatro.nine.com.qualatro;

import android.view.View;
import android.widget.AdapterView;

class MainGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainGridItemClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position 0 and the last position are action cells; only the positions between them hold
        // image paths. With a single cell, position 0 wins.
        if(i == 0)
        {
            activity.onFirstItemClick();
        } else
        if(i == activity.gridAdapter.getCount() - 1)
        {
            activity.pickImage();
        } else
        {
            String s=(String) activity.gridAdapter.getItem(i);
            if(s.startsWith("file://")){
                s = s.substring("file://".length());
            }
            activity.openImage(s);
        }
    }
}
