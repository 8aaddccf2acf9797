/*
 * One of several fetch callbacks sharing an AtomicInteger: each adds its tracks to the session's
 * results, decrements the counter and lets TrackSearchSession.notifyIfDone check the count for the
 * key and callback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TrackFetchAggregator implements IFetchCallback<List<STrack>> {
    public final TrackSearchSession owner;
    public final AtomicInteger counter;
    public final String key;
    public final IFetchCallback callback;

    public TrackFetchAggregator(TrackSearchSession owner, AtomicInteger counter, String key, IFetchCallback callback) {
        this.owner = owner;
        this.counter = counter;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onFetch(List<STrack> list) {
        // Tracks are added before the decrement, so whichever callback brings the count down finds
        // them already in the results.
        TrackSearchSession.getResults(owner).addAll(list);
        counter.decrementAndGet();
        TrackSearchSession.notifyIfDone(owner, counter, key, callback);
    }
}
