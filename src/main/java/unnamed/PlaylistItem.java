package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;

/**
 * A YouTube track. Its stream URL is the watch URL of its video id, given at once.
 */
public class PlaylistItem extends STrack {
    public final Context context;

    public PlaylistItem(Context context, YoutubeTrackEntity trackEntity) {
        super(trackEntity);
        this.context = context;
    }

    @Override
    public void fetchStreamUrl(IFetchCallback<String> callback) {
        m_streamUrl = "https://www.youtube.com/watch?v=" + m_trackEntity.m_musicEntity.getSourceId();
        callback.onFetch(m_streamUrl);
    }
}
