/*
 * Click listener for the search button; it calls startSearch, which reads the current text itself.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class SearchButtonListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchButtonListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startSearch();
    }
}
