/*
 * Track whose fetchStreamUrl returns without calling the callback, so anyone waiting on a stream
 * URL from it gets no answer.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.base.STrackEntity;

public final class NoStreamUrlTrack extends STrack
{
    public NoStreamUrlTrack(STrackEntity entity)
    {
        super(entity);
    }

    @Override
    public void fetchStreamUrl(IFetchCallback<String> callback)
    {
        // do nothing
    }
}
