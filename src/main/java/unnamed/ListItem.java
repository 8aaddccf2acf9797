package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.spotify.SSpotify;

/**
 * A Spotify track. Its stream URL is looked up by the track's Spotify id and kept in m_streamUrl,
 * which the Spotify renderer compares with the player's current track.
 */
public class ListItem extends STrack {
    public ListItem(SpotifyTrackEntity trackEntity) {
        super(trackEntity);
    }

    @Override
    public void fetchStreamUrl(IFetchCallback<String> callback) {
        SSpotify.getTrackStreamUrl().fetch(m_trackEntity.m_musicEntity.getSourceId(), streamUrl -> {
            m_streamUrl = streamUrl;
            callback.onFetch(streamUrl);
        });
    }
}
