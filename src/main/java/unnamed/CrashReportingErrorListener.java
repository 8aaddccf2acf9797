/*
 * Volley error listener whose only reaction to a failed request is to log the VolleyError through
 * Crashlytics; the caller sees no other error handling.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;

public class CrashReportingErrorListener implements Response.ErrorListener {
    public final SCaltazoFeedbackUploadService callback;
    public CrashReportingErrorListener(SCaltazoFeedbackUploadService sService) {
        this.callback = sService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Crashlytics.logException(error);
    }
}
