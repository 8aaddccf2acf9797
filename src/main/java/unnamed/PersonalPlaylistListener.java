package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.youtube.SGetPersonalPlaylistResponseDTO;
import com.dalranix.audioplayer.api.youtube.SYoutubePersonalPlaylist;

public class PersonalPlaylistListener implements Response.Listener<SGetPersonalPlaylistResponseDTO> {
    public final SYoutubePersonalPlaylist playlist;
    public final IFetchCallback callback;

    public PersonalPlaylistListener(SYoutubePersonalPlaylist playlist, IFetchCallback callback) {
        this.playlist = playlist;
        this.callback = callback;
    }

    @Override
    public void onResponse(SGetPersonalPlaylistResponseDTO response) {
        // The page replaces the playlist's contents and sets the next page token.
        SYoutubePersonalPlaylist.populatePlaylist(playlist, response);
        callback.onFetch(playlist);
    }
}
