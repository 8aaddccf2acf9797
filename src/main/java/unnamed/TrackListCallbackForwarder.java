/*
 * Passes each fetched track list, unchanged and on the same thread, to the wrapped callback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class TrackListCallbackForwarder implements IFetchCallback<List<STrack>>
{
    public final YoutubeDurationFetcher owner;

    public final IFetchCallback callback;

    public TrackListCallbackForwarder(YoutubeDurationFetcher owner, IFetchCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFetch(List<STrack> trackList)
    {
        this.callback.onFetch(trackList);
    }
}
