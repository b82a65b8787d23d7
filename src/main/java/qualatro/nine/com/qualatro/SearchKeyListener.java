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
        // 66 is KEYCODE_ENTER and 1 is ACTION_UP, so one Enter press starts one search; other keys
        // return false.
        if(i == 66 && keyevent.getAction() == 1)
            fragment.startSearch();
        else
            flag = false;
        return flag;
    }
}
