package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.STrackSearch;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.STrackSearchResponseDTO;
import com.dalranix.audioplayer.model.entities.MusicEntity;

/**
 * The track is matched: its song id and genre (eq) are set on the searched track, which goes to
 * the callback.
 */
public class TrackSearchResponseListener implements Response.Listener<STrackSearchResponseDTO> {
    public final STrackSearch search;
    public final MusicEntity musicEntity;
    public final IFetchCallback<MusicEntity> callback;

    public TrackSearchResponseListener(STrackSearch search, MusicEntity musicEntity, IFetchCallback<MusicEntity> callback) {
        this.search = search;
        this.musicEntity = musicEntity;
        this.callback = callback;
    }

    @Override
    public void onResponse(STrackSearchResponseDTO response) {
        musicEntity.setSongId(response.songid);
        musicEntity.setGenre(response.eq);
        callback.onFetch(musicEntity);
    }
}
