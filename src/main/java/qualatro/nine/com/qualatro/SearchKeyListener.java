package qualatro.nine.com.qualatro;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SearchFragment fragment;

    SearchKeyListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean flag = true;
        // Enter starts the search on key up, so one press starts one search; other keys return
        // false.
        if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
            fragment.startSearch();
        else
            flag = false;
        return flag;
    }
}
