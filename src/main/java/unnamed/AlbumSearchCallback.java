package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.search.SearchSpotifyFragment;

import java.util.List;

/**
 * Fills the albums section of the Spotify results. Its "see more" row shows only when there are
 * more than three.
 */
public class AlbumSearchCallback implements IFetchCallback<List<SFolder>> {
    public final SearchSpotifyFragment fragment;

    public AlbumSearchCallback(SearchSpotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        if (folders.size() == 0) {
            SearchSpotifyFragment.refreshEmptyView(fragment);
            return;
        }
        SearchSpotifyFragment.getAlbums(fragment).clear();
        SearchSpotifyFragment.getAlbums(fragment).addAll(folders);
        SearchSpotifyFragment.getAlbumAdapter(fragment).notifyDataSetChanged();
        SearchSpotifyFragment.getAlbumMoreLayout(fragment).setVisibility(folders.size() > 3 ? View.VISIBLE : View.GONE);
        SearchSpotifyFragment.refreshEmptyView(fragment);
    }
}
