/*
 * Logs a Volley error to Crashlytics, then passes it to the wrapped ErrorListener. When no
 * listener was given, it calls the IFetchNotify instead.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FallbackErrorListener implements Response.ErrorListener {

    public final Response.ErrorListener listener;
    public final IFetchNotify notifier;

    public FallbackErrorListener(Response.ErrorListener listener, IFetchNotify notifier) {
        this.listener = listener;
        this.notifier = notifier;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored entirely: nothing is logged and neither target is called.
        if (error != null) {
            Crashlytics.logException(error);
            if (null != listener) {
                listener.onErrorResponse(error);
            } else {
                notifier.onFetch();
            }
        }
    }
}
