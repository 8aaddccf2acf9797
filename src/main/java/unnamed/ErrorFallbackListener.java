/*
 * Volley error listener that logs the error to Crashlytics and then passes it to the wrapped error
 * listener. When no wrapped listener was given, it signals the notifier instead.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class ErrorFallbackListener implements Response.ErrorListener {
    public final Response.ErrorListener listener;
    public final IFetchNotify notifier;

    public ErrorFallbackListener(Response.ErrorListener listener, IFetchNotify notifier) {
        this.listener = listener;
        this.notifier = notifier;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored: nothing is logged, and neither the listener nor the notifier is
        // called.
        if (error != null) {
            Crashlytics.logException(error);
            if (this.listener != null)
                this.listener.onErrorResponse(error);
            else
                this.notifier.onFetch();
        }
    }
}
