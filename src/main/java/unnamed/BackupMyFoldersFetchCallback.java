package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;

import java.util.Collections;
import java.util.List;

public final class BackupMyFoldersFetchCallback implements IFetchCallback<List<SFolder>> {
    public final IFetchNotify notifier;

    public BackupMyFoldersFetchCallback(IFetchNotify notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onFetch(List<SFolder> localfolders) {
        // Reverses the caller's list in place, then each folder's own order.
        Collections.reverse(localfolders);
        for (SFolder f : localfolders) {
            Collections.reverse(f);
        }

        // Merge happens before notifying, so listeners see the merged folders.
        SLocal.mergeFolderIntoMyFolders(localfolders);

        this.notifier.onFetch();

    }
}
