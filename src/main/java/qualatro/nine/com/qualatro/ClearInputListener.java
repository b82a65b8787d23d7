/*
 * Click listener for the fragment's clear icon; it sets the search field to empty text and starts
 * no search.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class ClearInputListener implements View.OnClickListener {
    final SearchFragment fragment;

    ClearInputListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchWord.setText("");
    }
}
