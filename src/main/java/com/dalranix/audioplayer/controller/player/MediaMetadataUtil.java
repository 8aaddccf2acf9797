/*
 * Turns media session metadata into a MusicEntity by copying the standard metadata keys, a
 * platform int from the bundle extras, and a like flag derived from the filled entity. The session
 * variant fetches the controller's current metadata and turns every failure into a logged null.
 */
package com.dalranix.audioplayer.controller.player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.model.entities.MusicEntity;

public class MediaMetadataUtil {
  /**
   * Any failure inside is rethrown as a RuntimeException that keeps the original as its cause.
   */
  public static MusicEntity parseMetadata(MediaMetadataCompat metadataCompat) {
    try {
      final MusicEntity music = new MusicEntity();
      music.setSourceId(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
      music.setTitle(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
      music.setArtist(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
      music.setAlbum(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
      // A missing or non-numeric genre leaves the genre unset, and the rest of the parse goes
      // on.
      try {
        music.setGenre(Integer.valueOf(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_GENRE)));
      } catch (NumberFormatException ignored) {
        // genre stays at its default
      }
      // MediaMetadataCompat.getLong gives 0 when the duration key is absent.
      music.setDuration(metadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
      music.setRecommandReason(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION));
      music.setArtUri(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
      // Bundle.getInt gives 0 when the extra is absent.
      music.setPlatform(metadataCompat.getBundle().getInt("METADATA_KEY_EXTRA_PLATFORM"));
      // Runs last so the like lookup receives an entity whose other fields are already set.
      music.setLike(SCaltazo.determineLikeState(music).getValue());
      return music;
    } catch (Exception exception) {
      throw new RuntimeException("MediaMetadataUtil:Parse metadata failed.", exception);
    }
  }


  /**
   * Returns null when the session has no metadata or parsing fails, so callers must check for
   * null.
   */
  public static MusicEntity getMusicEntityFromSession(MediaControllerCompat mediaController) {
    try {
      final MediaMetadataCompat metadataCompat = mediaController.getMetadata();
      // Throwing here routes a missing metadata object through the same log-and-return-null path
      // as a parse failure.
      if (metadataCompat == null) throw new RuntimeException("no metadata in session");
      return parseMetadata(metadataCompat);
    } catch (Exception e) {
      SApplication.logger.error("MediaMetadataUtil:getMusicEntityFromSession failed " + e);
    }
    return null;
  }
}
