/*
 * Track subclass built from a track entity for the player layout. Its fetchStreamUrl body is
 * empty, so the callback passed to it is never invoked.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.base.STrackEntity;
import com.dalranix.audioplayer.view.player.SPlayerLayout;

public class PlayerTrack extends STrack {
    public final SPlayerLayout layout;

    public PlayerTrack(SPlayerLayout layout, STrackEntity trackEntity) {
        super(trackEntity);
        this.layout = layout;
    }

    @Override
    public void fetchStreamUrl(IFetchCallback<String> callback) {

    }
}
