package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalranix.audioplayer.api.caltazo.SMylistsCreate;

/**
 * Sends the new list (already JSON) as the body; the method and URL come from the caller.
 */
public class MylistsCreateRequest extends StringRequest {
    public final SMylistsCreate create;
    public final String body;

    public MylistsCreateRequest(SMylistsCreate create, int method, String url, Response.Listener<String> listener,
                                Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.create = create;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
