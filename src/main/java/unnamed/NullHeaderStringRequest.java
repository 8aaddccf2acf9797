/*
 * Volley string request that never hands a null header map to StringRequest's parser. A response
 * with null headers is rebuilt with an empty map, keeping the status code, body, not-modified flag
 * and network time, and then the normal parsing runs.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public final class NullHeaderStringRequest extends StringRequest {

    public NullHeaderStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response){
        NetworkResponse finalResponse;
        // StringRequest's parsing looks up the Content-Type header to choose a charset. With an
        // empty map, that lookup finds nothing and the default charset is used.
        if(response.headers == null){
            Map<String, String> emptyHeader = Collections.emptyMap();
            finalResponse = new NetworkResponse(response.statusCode, response.data, emptyHeader, response.notModified, response.networkTimeMs);
        }else{
            finalResponse = response;
        }
        return super.parseNetworkResponse(finalResponse);
    }
}
