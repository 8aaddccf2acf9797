/*
 * STrackEntity subtype that adds no behavior of its own; each of its two constructors passes a
 * music or playlist entity straight to the matching superclass constructor.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.STrackEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

public class LibraryTrackEntity extends STrackEntity {

    public LibraryTrackEntity(MusicEntity musicEntity) {
        super(musicEntity);
    }

    public LibraryTrackEntity(PlaylistEntity playlistEntity) {
        super(playlistEntity);
    }

}
