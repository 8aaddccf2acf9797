/*
 * Track entity for the Spotify platform that hands each argument straight to the matching
 * STrackEntity constructor.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.dalranix.audioplayer.api.base.STrackEntity;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

public class SpotifyTrackEntity extends STrackEntity {
  public SpotifyTrackEntity(final MusicEntity entity) {
    super(entity);
  }

  public SpotifyTrackEntity(final MusicEntity musicEntity, @Nullable final PlaylistEntity ownerPlaylistEntity) {
    super(musicEntity, ownerPlaylistEntity);
    // Only this constructor checks the platform: the entity's platform value must equal
    // TMusicPlatform.SPOTIFY's value, otherwise an IllegalArgumentException is thrown after super
    // has already run.
    if (musicEntity.getPlatform() != TMusicPlatform.SPOTIFY.getValue()) {
      throw new IllegalArgumentException("The entity is NOT\u3000Spotify`s entity");
    }
  }

  public SpotifyTrackEntity(final PlaylistEntity entity) {
    super(entity);
  }
}
