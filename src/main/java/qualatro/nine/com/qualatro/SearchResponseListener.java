package qualatro.nine.com.qualatro;

class SearchResponseListener implements com.android.volley.Response.Listener {

    final SearchFragment fragment;
    SearchResponseListener(SearchFragment searchfragment) {
        fragment = searchfragment;
    }

    @Override
    public void onResponse(Object obj) {
        // The response is treated as the HTML page text and parsed into grid items.
        handleResponse((String)obj);
    }

    public void handleResponse(String s) {
        fragment.parseResults(s);
    }
}
