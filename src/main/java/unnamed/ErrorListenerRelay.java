/*
 * Forwards network errors to whatever listener the holder has when the error arrives, so a
 * listener set or cleared after construction is respected; when the holder has none, the error is
 * dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListenerRelay implements Response.ErrorListener {
    public final ErrorListenerHolder target;

    public ErrorListenerRelay(ErrorListenerHolder errorListenerHolder) {
        this.target = errorListenerHolder;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        if (this.target.listener != null) {
            this.target.listener.onErrorResponse(volleyError);
        }
    }
}
