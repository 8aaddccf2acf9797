package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.caltazo.STrackInfoUpdateService;

/**
 * A track the search does not know keeps its empty song id; the failure is only logged.
 */
public class TrackSearchErrorListener implements Response.ErrorListener {
    public final STrackInfoUpdateService service;

    public TrackSearchErrorListener(STrackInfoUpdateService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Crashlytics.logException(error);
    }
}
