package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;

public final class RestoreRefreshCallback implements Response.ErrorListener {

    /**
     * A failed refresh before the settings restore is only logged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Crashlytics.logException(error);
        }
    }
}
