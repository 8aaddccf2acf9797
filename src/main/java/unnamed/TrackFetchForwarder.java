/*
 * Second stage of a track load: the fetched list goes to the loader's fetcher, which reports to
 * the original callback rather than to this object.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class TrackFetchForwarder implements IFetchCallback<List<STrack>> {

    public final TrackListLoader loader;
    public final IFetchCallback callback;


    public TrackFetchForwarder(TrackListLoader loader, IFetchCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }


    @Override
    public void onFetch(List<STrack> list) {
        TrackListLoader.getFetcher(loader).fetch(list, callback);
    }
}
