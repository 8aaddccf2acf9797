/*
 * Volley error listener for feedback uploads that only records the error with Crashlytics as a
 * non-fatal exception; the failure is neither retried nor passed on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;

public class FeedbackUploadErrorListener3 implements Response.ErrorListener {
    public final SCaltazoFeedbackUploadService service;

    public FeedbackUploadErrorListener3(SCaltazoFeedbackUploadService sCaltazoFeedbackUploadService) {
        this.service = sCaltazoFeedbackUploadService;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Crashlytics.logException(volleyError);
    }
}
