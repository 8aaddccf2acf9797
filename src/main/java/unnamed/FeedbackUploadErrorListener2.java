/*
 * Logs a failed feedback upload's Volley error to Crashlytics and does nothing else; the stored
 * service is not read by the handler.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;

public class FeedbackUploadErrorListener2 implements Response.ErrorListener {

    public final SCaltazoFeedbackUploadService service;

    public FeedbackUploadErrorListener2(SCaltazoFeedbackUploadService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Crashlytics.logException(error);
    }
}
