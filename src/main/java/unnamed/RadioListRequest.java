package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dalranix.audioplayer.api.youtube.SRadioSearch;

import java.nio.charset.StandardCharsets;

/**
 * Requests the radio station list. The body is read as UTF-8 whatever charset the response names,
 * since station names are Chinese.
 */
public class RadioListRequest extends StringRequest {
    public final SRadioSearch search;

    public RadioListRequest(SRadioSearch search, int method, String url,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.search = search;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
