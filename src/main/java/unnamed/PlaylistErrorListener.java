package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.spotify.SPlaylistModel;

import java.util.ArrayList;

public class PlaylistErrorListener implements Response.ErrorListener {
    public final SPlaylistModel model;
    public final SPlaylistModel.PlaylistCallback callback;

    public PlaylistErrorListener(SPlaylistModel model, SPlaylistModel.PlaylistCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed page reaches the callback as an empty last page, as the track requests do.
        callback.onSuccess(new ArrayList<>(), null);
    }
}
