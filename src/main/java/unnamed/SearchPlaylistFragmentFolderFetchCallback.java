package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistFragment;

import java.util.List;

/**
 * Appends each page of playlists to the list and removes the progress view.
 */
public class SearchPlaylistFragmentFolderFetchCallback implements IFetchCallback<List<SFolder>> {
    public final SearchPlaylistFragment fragment;
    public final FolderAdapter adapter;

    public SearchPlaylistFragmentFolderFetchCallback(SearchPlaylistFragment fragment, FolderAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        if (folders.size() != 0) {
            SearchPlaylistFragment.getFolders(fragment).addAll(folders);
            adapter.notifyDataSetChanged();
        }
        fragment.rootLayout.removeView(fragment.processView);
    }
}
