/*
 * Volley string request that sends a fixed string as a JSON body; the SBulk value is only stored
 * here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalranix.audioplayer.api.caltazo.recommend.SBulk;

public class BulkJsonRequest extends StringRequest {
    public final SBulk bulk;
    public final String body;

    public BulkJsonRequest(SBulk bulk, int method, String url, Response.Listener listener, Response.ErrorListener listener1, String body) {
        super(method, url, listener, listener1);
        this.bulk = bulk;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // getBytes() without a charset uses the platform default charset.
        return this.body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
