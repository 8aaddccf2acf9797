package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistActivity;

import java.util.List;

public class SearchPlaylistActivityFolderFetchCallback implements IFetchCallback<List<SFolder>> {

    public final FolderAdapter adapter;
    public final SearchPlaylistActivity activity;


    public SearchPlaylistActivityFolderFetchCallback(SearchPlaylistActivity activity, FolderAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }



    @Override
    public void onFetch(List<SFolder> folders) {
        // An empty result leaves the list untouched and only removes the progress view.
        if (folders.size() == 0) {
            SearchPlaylistActivity.getRootLayout(activity).removeView(SearchPlaylistActivity.getProcessView(activity));
            return;
        }
        // Appends rather than replaces, so each fetch extends what the adapter already shows.
        SearchPlaylistActivity.getFolders(activity).addAll(folders);
        adapter
                .notifyDataSetChanged();
        SearchPlaylistActivity.getRootLayout(activity).removeView(SearchPlaylistActivity.getProcessView(activity));
    }
}
