package com.dalranix.audioplayer.api.local;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.base.STrackEntity;

/**
 * A track of the local library. Its source id is the content URI of the file, which is also what
 * the player streams, so the URL is given at once.
 */
public class SLocalTrack extends STrack {
    public final Context context;

    public SLocalTrack(Context context, STrackEntity trackEntity) {
        super(trackEntity);
        this.context = context;
    }

    @Override
    public void fetchStreamUrl(IFetchCallback<String> callback) {
        m_streamUrl = m_trackEntity.m_musicEntity.getSourceId();
        callback.onFetch(m_streamUrl);
    }
}
