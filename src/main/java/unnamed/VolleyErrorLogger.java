/*
 * Logs each non-null Volley error to Crashlytics as an exception and ignores a null error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;

/**
 * Reports Volley errors to Crashlytics.
 */
public final class VolleyErrorLogger implements Response.ErrorListener {

  @Override public void onErrorResponse(VolleyError error) {
    if (error != null) {
      Crashlytics.logException(error);
    }
  }
}
