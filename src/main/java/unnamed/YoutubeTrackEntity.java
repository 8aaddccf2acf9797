/*
 * Track entity for YouTube music. Only the two-argument constructor checks that the music entity's
 * platform value equals TMusicPlatform.YOUTUBE.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.dalranix.audioplayer.api.base.STrackEntity;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

public class YoutubeTrackEntity extends STrackEntity {

    public YoutubeTrackEntity(MusicEntity musicEntity)
    {
        super(musicEntity);
    }

    public YoutubeTrackEntity(PlaylistEntity playlistEntity)
    {
        super(playlistEntity);
    }

    public YoutubeTrackEntity(MusicEntity musicEntity, @Nullable PlaylistEntity playlistEntity)
    {
        super(musicEntity, playlistEntity);

        // The check runs after the superclass constructor, and any other platform value throws a
        // RuntimeException, so no instance is returned.
        if(musicEntity.getPlatform() != TMusicPlatform.YOUTUBE.getValue())
        {
            throw new RuntimeException("The musicEntity is NOT Youtube`s entity");
        }
    }
}
