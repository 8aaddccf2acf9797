/*
 * Track entity built directly from a MusicEntity, adding nothing to STrackEntity.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.STrackEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;

public final class MusicEntityTrack extends STrackEntity {
    public MusicEntityTrack(MusicEntity entity) {
        super(entity);
    }
}
