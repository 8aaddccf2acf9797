/*
 * Wraps a music entity as a track entity by handing it to the base constructor.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.STrackEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;

public final class MusicTrackEntity extends STrackEntity {

    public MusicTrackEntity(MusicEntity musicEntity) {
        super(musicEntity);
    }
}
