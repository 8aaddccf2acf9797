package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.youtube.SYoutubePlaylistImport;

/**
 * Continues the YouTube playlist import once the Google token is refreshed.
 */
public class TokenRefreshCallback implements IFetchCallback<Void> {
    public final SYoutubePlaylistImport playlistImport;
    public final IFetchCallback callback;

    public TokenRefreshCallback(SYoutubePlaylistImport playlistImport, IFetchCallback callback) {
        this.playlistImport = playlistImport;
        this.callback = callback;
    }

    @Override
    public void onFetch(Void result) {
        SYoutubePlaylistImport.requestPlaylists(playlistImport, callback);
    }
}
