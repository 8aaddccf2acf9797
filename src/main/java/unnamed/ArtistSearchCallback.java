package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.search.SearchSpotifyFragment;

import java.util.List;

/**
 * Fills the artists section of the Spotify results. Its "see more" row shows only when there are
 * more than three.
 */
public class ArtistSearchCallback implements IFetchCallback<List<SFolder>> {
    public final SearchSpotifyFragment fragment;

    public ArtistSearchCallback(SearchSpotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        if (folders.size() == 0) {
            SearchSpotifyFragment.refreshEmptyView(fragment);
            return;
        }
        SearchSpotifyFragment.getArtists(fragment).clear();
        SearchSpotifyFragment.getArtists(fragment).addAll(folders);
        SearchSpotifyFragment.getArtistAdapter(fragment).notifyDataSetChanged();
        SearchSpotifyFragment.getArtistMoreLayout(fragment).setVisibility(folders.size() > 3 ? View.VISIBLE : View.GONE);
        SearchSpotifyFragment.refreshEmptyView(fragment);
    }
}
