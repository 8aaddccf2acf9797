/*
 * An STrackEntity built from a MusicEntity that also holds the given SPlayerLayout.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.STrackEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.player.SPlayerLayout;

public class PlayerTrackEntity extends STrackEntity {
    public final SPlayerLayout layout;

    public PlayerTrackEntity(SPlayerLayout layout, MusicEntity musicEntity) {
        super(musicEntity);
        this.layout = layout;
    }
}
