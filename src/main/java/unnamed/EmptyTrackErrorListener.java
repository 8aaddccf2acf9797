/*
 * Volley error listener that reports a failed track request to the callback as a success with no
 * tracks.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.spotify.STrackModel;

import java.util.ArrayList;

public class EmptyTrackErrorListener implements Response.ErrorListener {
    public final STrackModel.TrackCallback callback;
    public final STrackModel tracker;

    public EmptyTrackErrorListener(STrackModel tracker, STrackModel.TrackCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is discarded: the callback gets a new empty list and an empty string.
        this.callback.onSuccess(new ArrayList<>(), "");
    }
}
