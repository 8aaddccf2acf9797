package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.recommend.SBulk;

/**
 * The bulk upload failed: records it in the big-data log and tells the caller's error listener, if
 * it is still there.
 */
public class BulkErrorListener implements Response.ErrorListener {
    public final SBulk bulk;
    public final String key;

    public BulkErrorListener(SBulk bulk, String key) {
        this.bulk = bulk;
        this.key = key;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SApplication.getBigDataLogger().error("Report " + bulk.type.getTagName(), key, "," + error);
        Response.ErrorListener listener = bulk.listener.get();
        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }
}
