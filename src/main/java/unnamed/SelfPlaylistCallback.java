package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.MySpotifyFragment;

import java.util.List;

/**
 * Shows the imported Spotify playlists, or the no-data view when there are none.
 */
public class SelfPlaylistCallback implements IFetchCallback<List<SFolder>> {
    public final MySpotifyFetchCallback owner;

    public SelfPlaylistCallback(MySpotifyFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        MySpotifyFragment fragment = owner.fragment;
        // As on the YouTube tab: an empty list shows the no-data view and leaves the rows as they
        // were; otherwise the rows are replaced.
        if (folders.isEmpty()) {
            MySpotifyFragment.getRootView(fragment).findViewById(R.id.line2).setVisibility(View.GONE);
            MySpotifyFragment.getNoDataLayout(fragment).setVisibility(View.VISIBLE);
        } else {
            MySpotifyFragment.getRootView(fragment).findViewById(R.id.line2).setVisibility(View.VISIBLE);
            MySpotifyFragment.getNoDataLayout(fragment).setVisibility(View.GONE);
            MySpotifyFragment.getFolders(fragment).clear();
            MySpotifyFragment.getFolders(fragment).addAll(folders);
            MySpotifyFragment.getPlaylistAdapter(fragment).notifyDataSetChanged();
        }
    }
}
