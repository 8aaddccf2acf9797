/*
 * Volley error listener created with a feedback upload service.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;

public class FeedbackErrorListener implements Response.ErrorListener
{
    public final SCaltazoFeedbackUploadService service;

    public  FeedbackErrorListener(SCaltazoFeedbackUploadService service)
    {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // A failed request is handed to Crashlytics as a logged exception rather than thrown.
        Crashlytics.logException(error);
    }
}
