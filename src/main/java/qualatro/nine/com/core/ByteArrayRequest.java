/*
 * Volley request that delivers the raw response body as a byte array to a listener and keeps the
 * response headers.
 */
package qualatro.nine.com.core;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class ByteArrayRequest extends Request {

    private Map responseHeaders;
    private Response.Listener listener;

    public ByteArrayRequest(int requestMethod, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(requestMethod, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        // Headers are kept in a field, while the body bytes are passed on together with a cache
        // entry built from the same headers.
        responseHeaders = response.headers;
        return Response.success(
                response.data,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse always wraps response.data, which is a byte
        // array.
        deliverBytes((byte[]) response);
    }

    protected void deliverBytes(byte[] response) {
        listener.onResponse(response);
    }
}
