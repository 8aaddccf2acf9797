/*
 * Shows a short Toast with the Volley error's message, using the host's Context.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ToastErrorListener implements Response.ErrorListener {

    public final RequestContextHolder host;

    public ToastErrorListener(RequestContextHolder host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error must be non-null, since its message is read directly.
        Toast.makeText(host.context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
