/*
 * Fetch callback that passes the fetched folder list straight to the folder edit fragment's
 * onDataBind.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

import java.util.List;

public class FolderDataCallback implements IFetchCallback<List<SFolder>> {
    public final FolderEditFragment fragment;

    public FolderDataCallback(FolderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> data) {
        // Runs whenever the fetch reports data, and hands the same list reference on.
        fragment.onDataBind(data);
    }
}
