package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.STrackInfoUpdateService;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

/**
 * Hands the library's tracks without a song id to the service, which searches each of them.
 */
public class TracksWithoutSongIdCallback implements IFetchCallback<List<MusicEntity>> {
    public final STrackInfoUpdateService service;

    public TracksWithoutSongIdCallback(STrackInfoUpdateService service) {
        this.service = service;
    }

    @Override
    public void onFetch(List<MusicEntity> tracks) {
        STrackInfoUpdateService.dispatchUpdateTracks(service, tracks.toArray(new MusicEntity[tracks.size()]));
    }
}
