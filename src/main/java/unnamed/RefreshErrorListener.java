/*
 * Error handler for a token refresh. It logs the failure, then either reports a generic refresh
 * error to a listener or, when there is no listener, notifies a fallback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class RefreshErrorListener implements Response.ErrorListener
{
    public final Response.ErrorListener listener;
    public final IFetchNotify fallbackNotify;

    public RefreshErrorListener(Response.ErrorListener listener, IFetchNotify fallbackNotify)
    {
        this.listener = listener;
        this.fallbackNotify = fallbackNotify;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        if (volleyError != null) {
            Crashlytics.logException(volleyError);
        }
        if (this.listener != null)
        {
            // A new error with a fixed message replaces the original, so the listener never sees
            // the underlying cause.
            this.listener.onErrorResponse(new VolleyError("Refresh token failed"));
        }
        else
        {
            // fallbackNotify must be non-null whenever listener is null.
            this.fallbackNotify.onFetch();
        }
    }
}
