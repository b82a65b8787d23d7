/*
 * Volley error listener for loadBigPic. It dismisses the load dialog, then shows the load-failure
 * toast; no file is written and the activity is not finished.
 */
package qualatro.nine.com.qualatro;

import android.widget.Toast;

import qualatro.nine.com.lite.R;

class PicLoadErrorListener implements com.android.volley.Response.ErrorListener {
    final SearchFragment fragment;

    PicLoadErrorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.dismissLoadDialog();
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.search_load_pic_fail), Toast.LENGTH_LONG).show();
    }
}
