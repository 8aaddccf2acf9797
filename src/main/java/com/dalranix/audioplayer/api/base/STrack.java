/*
 * Abstract playable track that wraps an STrackEntity and fetches its stream URL through a
 * callback.
 */
package com.dalranix.audioplayer.api.base;

import com.dalranix.audioplayer.model.entities.MusicEntity;

public abstract class STrack implements IStreamUrl {
    @SuppressWarnings("unused")
    @Deprecated
    public final MusicEntity m_entity;
    public final STrackEntity m_trackEntity;
    public String m_streamUrl;

    public STrack(STrackEntity trackEntity) {
        // A null entity fails here with a clear message instead of failing later at the field
        // read.
        if (trackEntity == null)
            throw new NullPointerException("entity is null");

        m_trackEntity = trackEntity;
        m_entity = m_trackEntity.m_musicEntity;
        // The stream URL starts as an empty string, not null.
        m_streamUrl = "";
    }
}
