package qualatro.nine.com.qualatro;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        String s=(String) activity.extraAdapter.getItem(i);
        if(s.startsWith("file://")){
            s = s.substring("file://".length());
        }
        activity.openImage(s);
    }
}
