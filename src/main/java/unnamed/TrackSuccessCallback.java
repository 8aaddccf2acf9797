package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public final class TrackSuccessCallback implements IFetchCallback<List<STrack>> {
    public final IFetchNotify notify;

    public TrackSuccessCallback(IFetchNotify notify) {
        this.notify = notify;
    }

    /**
     * The downloaded tracks are merged into the library before the observer hears of it.
     */
    @Override
    public void onFetch(List<STrack> tracks) {
        SLocal.createOrUpdateTracksNotify(tracks, true);
        notify.onFetch();
    }
}
