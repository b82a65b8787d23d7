/*
 * StringRequest used by startSearch. Its only change is getHeaders, which sends a fixed User-Agent
 * header.
 */
package qualatro.nine.com.qualatro;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends com.android.volley.toolbox.StringRequest {
    final SearchFragment fragment;

    SearchRequest(SearchFragment fragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map getHeaders() {
        // A new map is built on each call, so these headers replace the base class's headers
        // instead of adding to them.
        Map map = new HashMap();
        map.put("User-Agent", "Apache-HttpClient/UNAVAILABLE (java 1.4)");
        return map;
    }
}
