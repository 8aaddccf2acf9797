package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

import java.util.List;

/**
 * Hands the fetched folder list to the activity unchanged. No null or empty check is made here.
 */
public class FolderEditFolderListCallback implements IFetchCallback<List<SFolder>> {
    public final FolderEditActivity activity;

    public FolderEditFolderListCallback(FolderEditActivity folderEditActivity) {
        this.activity = folderEditActivity;
    }

    @Override
    public void onFetch(List<SFolder> folderList) {
        this.activity.onDataBind(folderList);
    }
}
