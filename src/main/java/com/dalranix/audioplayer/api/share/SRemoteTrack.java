/*
 * An STrack whose stream URL is just the music entity's source id, passed to the callback
 * synchronously with no network request.
 */
package com.dalranix.audioplayer.api.share;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.base.STrackEntity;

public class SRemoteTrack extends STrack {
    public SRemoteTrack(STrackEntity entity) {
        super(entity);
    }

    @Override
    public void fetchStreamUrl(IFetchCallback<String> callback) {
        callback.onFetch(m_trackEntity.m_musicEntity.getSourceId());
    }
}
