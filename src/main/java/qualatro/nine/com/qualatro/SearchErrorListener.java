package qualatro.nine.com.qualatro;

import android.widget.Toast;

import qualatro.nine.com.lite.R;

class SearchErrorListener implements com.android.volley.Response.ErrorListener {
    final SearchFragment fragment;

    SearchErrorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Search failure is reported by toast, and the loading view gives way to the grid.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.search_pic_fail), Toast.LENGTH_LONG).show();
        fragment.showResults();
    }
}
