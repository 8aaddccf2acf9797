/*
 * Fetch callback that passes the fetched folder list, unchanged and as the same list object, to
 * the folder edit fragment's onDataBind.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

import java.util.List;

public class FolderListCallback implements IFetchCallback<List<SFolder>> {
    public final FolderEditFragment fragment;

    public FolderListCallback(FolderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        fragment.onDataBind(folders);
    }
}
