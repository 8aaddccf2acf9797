package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

import java.util.List;

/**
 * The favourite stations, read from the local radio folder, fill slot 0 and refresh their row.
 */
public class FavoriteFetchCallback implements IFetchCallback<List<STrack>> {
    public final RadioFMRecyclerViewAdapter adapter;

    public FavoriteFetchCallback(RadioFMRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFetch(List<STrack> tracks) {
        adapter.categoryTracks[0] = tracks;
        adapter.notifyItemRangeChanged(1, 1, adapter.payloadTag);
    }
}
