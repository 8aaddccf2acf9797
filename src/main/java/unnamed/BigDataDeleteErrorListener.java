/*
 * Volley error handler for a feedback upload: it reports the error to Crashlytics and then deletes
 * the entity it was built with from the local log.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

public class BigDataDeleteErrorListener implements Response.ErrorListener
{
    public final SCaltazoFeedbackUploadService service;
    public final BigDataEntity entity;

    public BigDataDeleteErrorListener(final SCaltazoFeedbackUploadService service, final BigDataEntity entity)
    {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        Crashlytics.logException(volleyError);
        // No retry is made here; the error path ends by handing the entity to
        // SBigDataLog.deleteItem.
        SBigDataLog.deleteItem(this.entity);
    }
}
