package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.STrackInfoUpdateService;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.entities.MusicEntity;

/**
 * The track search matched the track: its new song id and genre are stored in the library.
 */
public class TrackSearchCallback implements IFetchCallback<MusicEntity> {
    public final STrackInfoUpdateService service;
    public final MusicEntity track;

    public TrackSearchCallback(STrackInfoUpdateService service, MusicEntity track) {
        this.service = service;
        this.track = track;
    }

    @Override
    public void onFetch(MusicEntity matched) {
        SLocal.updateMusic(matched);
    }
}
