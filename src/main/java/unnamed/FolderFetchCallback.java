/*
 * Fetch callback that passes a fetched folder list straight to the folder edit fragment's
 * onDataBind; it keeps no state beyond the fragment reference.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

import java.util.List;

public class FolderFetchCallback implements IFetchCallback<List<SFolder>> {

    public final FolderEditFragment fragment;

    public FolderFetchCallback(FolderEditFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFetch(List<SFolder> folders) {
        fragment.onDataBind(folders);
    }
}
