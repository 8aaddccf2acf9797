/*
 * A Volley error listener that passes each non-null error to Crashlytics as a logged exception. A
 * null error is dropped silently.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;

public final class CrashlyticsErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null)
            Crashlytics.logException(error);
    }
}
