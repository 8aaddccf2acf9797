package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.youtube.SYoutubePersonalPlaylist;

public class YoutubePersonalPlaylistErrorListener implements Response.ErrorListener {
    public final SYoutubePersonalPlaylist playlist;
    public final IFetchCallback callback;
    public YoutubePersonalPlaylistErrorListener(SYoutubePersonalPlaylist youtubePersonalPlaylist, IFetchCallback iFetchCallback) {
        this.playlist = youtubePersonalPlaylist;
        this.callback = iFetchCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
             NetworkResponse networkResponse = error.networkResponse;
             // A 404 is treated as success: the callback gets the playlist, and the error handler
             // is skipped.
             if (networkResponse != null && networkResponse.statusCode == 404) {
                 this.callback.onFetch(this.playlist);
                 return;
             }
        }
        // All other errors go to the playlist's error handler, including a null error.
        SYoutubePersonalPlaylist.getErrorHandler(this.playlist).onErrorResponse(error);
    }
}
