package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.SMylistsUpdate;

/**
 * The update-list report failed; the big-data logger notes it and nobody else is told.
 */
public class UpdateListErrorListener implements Response.ErrorListener {
    public final SMylistsUpdate update;
    public final String logTag;
    public final String extra;

    public UpdateListErrorListener(SMylistsUpdate update, String logTag, String extra) {
        this.update = update;
        this.logTag = logTag;
        this.extra = extra;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SApplication.getBigDataLogger().info("Report UPDATE_LIST", logTag, "", ", Upload failed " + extra);
    }
}
