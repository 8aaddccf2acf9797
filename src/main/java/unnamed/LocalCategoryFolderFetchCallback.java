package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.editblemusiclist.FolderFragment;

import java.util.List;

/**
 * Shows the fetched albums, artists or genres in place of the old list.
 */
public class LocalCategoryFolderFetchCallback implements IFetchCallback<List<SFolder>> {
    public final FolderFragment fragment;

    public LocalCategoryFolderFetchCallback(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        fragment.folders.clear();
        fragment.folders.addAll(folders);
        fragment.adapter.notifyDataSetChanged();
    }
}
