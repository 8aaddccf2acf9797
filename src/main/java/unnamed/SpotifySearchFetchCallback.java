/*
 * Shows Spotify playlist search results in the search fragment. A non-empty result replaces the
 * fragment's playlist list, refreshes its adapter and sets the visibility of the "more" layout;
 * the empty view is then refreshed.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.search.SearchSpotifyFragment;

import java.util.List;

public class SpotifySearchFetchCallback implements IFetchCallback<List<SFolder>> {
    public final SearchSpotifyFragment fragment;

    public SpotifySearchFetchCallback(SearchSpotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> playlists) {
        // An empty result leaves the previous playlists in place and only refreshes the empty
        // view.
        if (playlists.size() == 0) {
            SearchSpotifyFragment.refreshEmptyView(this.fragment);
            return;
        }

        SearchSpotifyFragment.getPlaylists(this.fragment).clear();
        SearchSpotifyFragment.getPlaylists(this.fragment).addAll(playlists);
        SearchSpotifyFragment.getPlaylistAdapter(this.fragment).notifyDataSetChanged();
        SearchSpotifyFragment.getPlaylistMoreLayout(this.fragment).setVisibility(View.VISIBLE);

        // The "more" layout is shown only for more than three results: 3 results hide it, 4 keep
        // it visible.
        if (playlists.size() <= 3)
            SearchSpotifyFragment.getPlaylistMoreLayout(this.fragment).setVisibility(View.GONE);

        SearchSpotifyFragment.refreshEmptyView(this.fragment);
    }
}
