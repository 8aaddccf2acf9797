package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.base.STrackEntity;

/**
 * This track never yields a stream URL, so anything waiting on fetchStreamUrl gets no reply.
 */
public final class EmptyStreamTrack extends STrack  {
	
	public EmptyStreamTrack(STrackEntity trackEntity) {
		super(trackEntity);
	}

	@Override
	public void fetchStreamUrl(IFetchCallback<String> callback) {
		// No stream URL is fetched; the callback is never invoked
	}
}
