/*
 * Volley error listener for feedback uploads that records each VolleyError through
 * Crashlytics.logException; nothing is thrown or retried, so handling ends after the log.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;

public class FeedbackUploadErrorListener implements Response.ErrorListener {
  public final SCaltazoFeedbackUploadService service;

  public FeedbackUploadErrorListener(SCaltazoFeedbackUploadService service) {
    this.service = service;
  }

  @Override
  public void onErrorResponse(final VolleyError volleyError) {
    Crashlytics.logException(volleyError);
  }
}
