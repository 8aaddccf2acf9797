/*
 * Track whose fetchStreamUrl does nothing, so its callback is never called.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.base.STrackEntity;

public final class NoStreamTrack extends STrack {
    public NoStreamTrack(STrackEntity trackEntity) {
        super(trackEntity);
    }

    @Override
    public void fetchStreamUrl(IFetchCallback<String> callback) {
    }
}
