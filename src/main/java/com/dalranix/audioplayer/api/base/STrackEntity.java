/*
 * Abstract pairing of a MusicEntity with the PlaylistEntity it belongs to.
 */
package com.dalranix.audioplayer.api.base;

import android.support.annotation.Nullable;

import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

public abstract class STrackEntity {
    public final MusicEntity m_musicEntity;
    public final PlaylistEntity m_playlistEntity;

    @SuppressWarnings("unused")
    public STrackEntity(MusicEntity musicEntity) {
        this(musicEntity, null);
    }

    public STrackEntity(MusicEntity musicEntity, @Nullable PlaylistEntity playlistEntity) {
        m_musicEntity = musicEntity;
        // A null playlist is replaced with a fresh PlaylistEntity, so m_playlistEntity is never
        // null after construction.
        m_playlistEntity = (playlistEntity != null) ? playlistEntity : new PlaylistEntity();
    }

    public STrackEntity(PlaylistEntity playlistEntity) {
        // Takes the music from the playlist entry itself; a null playlistEntity throws here,
        // before the null fallback can apply.
        this(playlistEntity.getMusic(), playlistEntity);
    }
}
