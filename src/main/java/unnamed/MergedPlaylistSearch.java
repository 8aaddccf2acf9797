/*
 * Combines two playlist searches into one. Each fetch is forwarded to both sources with a single
 * shared merging callback, which wraps the caller's callback and receives both folder lists. The
 * no-argument fetch and the keyed fetch use different merging callback classes.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;

import java.util.List;

public class MergedPlaylistSearch extends SPlaylist implements IPlaylistSearch {
    private final IPlaylistSearch first;
    private final IPlaylistSearch second;

    public MergedPlaylistSearch(IPlaylistSearch first, IPlaylistSearch second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> callback) {
        IFetchCallback<List<SFolder>> mergingCallback = new MergingFetchCallback(this, callback);
        // Both sources are started back to back without waiting, so their results may arrive in
        // either order.
        first.fetch(mergingCallback);
        second.fetch(mergingCallback);
    }

    @Override
    public void fetch(String datum, IFetchCallback<List<SFolder>> callback) {
        IFetchCallback<List<SFolder>> mergingCallback = new FolderMergeCallback(this, callback);
        first.fetch(datum, mergingCallback);
        second.fetch(datum, mergingCallback);
    }
}
