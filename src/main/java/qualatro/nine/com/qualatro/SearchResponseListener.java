/*
 * Volley listener for the search response. It casts the reply to a String of HTML and hands it to
 * the fragment's parseResults.
 */
package qualatro.nine.com.qualatro;

class SearchResponseListener implements com.android.volley.Response.Listener {

    final SearchFragment fragment;
    SearchResponseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String)response);
    }

    public void handleResponse(String html) {
        fragment.parseResults(html);
    }
}
