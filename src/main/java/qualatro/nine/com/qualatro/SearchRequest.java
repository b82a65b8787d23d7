package qualatro.nine.com.qualatro;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends com.b.a.a.o {
    final SearchFragment fragment;

    SearchRequest(SearchFragment searchfragment, int i, String s, com.b.a.y listener, com.b.a.x errorListener) {
        super(i, s, listener, errorListener);
        fragment = searchfragment;
    }

    @Override
    public Map i() {
        // A new map on every call, holding only a fixed User-Agent header for the search page.
        Map map = new HashMap();
        map.put("User-Agent", "Apache-HttpClient/UNAVAILABLE (java 1.4)");
        return map;
    }
}
