package qualatro.nine.com.qualatro;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SearchFragment fragment;

    SearchKeyListener(SearchFragment searchfragment) {
        fragment = searchfragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        boolean flag = true;
        // Enter starts the search on key up, so one press starts one search; other keys return
        // false.
        if(i == KeyEvent.KEYCODE_ENTER && keyevent.getAction() == KeyEvent.ACTION_UP)
            fragment.startSearch();
        else
            flag = false;
        return flag;
    }
}
