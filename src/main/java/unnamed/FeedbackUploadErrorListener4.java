/*
 * Volley error listener tied to a feedback upload service; each error response it receives is
 * dropped with no logging, retry or notice to the service.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;

public class FeedbackUploadErrorListener4 implements Response.ErrorListener {
    public final SCaltazoFeedbackUploadService service;

    public FeedbackUploadErrorListener4(SCaltazoFeedbackUploadService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
