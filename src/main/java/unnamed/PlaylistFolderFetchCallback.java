/*
 * Receives fetched folders, appends them to the held list and sends the whole list to
 * SPlayListApi.updateFolder under the MY API name and folderKey. A FolderUpdateCallback wrapping
 * this object handles the update result, with access to notify and errorListener.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SPlayListApi;
import com.dalranix.audioplayer.api.caltazo.recommend.TPlayListApiType;

import java.util.List;

public final class PlaylistFolderFetchCallback implements IFetchCallback<List<SFolder>> {
    public final IFetchNotify notify;
    public final List folders;
    public final String folderKey;
    public final Response.ErrorListener errorListener;

    public PlaylistFolderFetchCallback(List list, String str, IFetchNotify iFetchNotify, Response.ErrorListener errorListener) {
        this.folders = list;
        this.folderKey = str;
        this.notify = iFetchNotify;
        this.errorListener = errorListener;
    }

    @Override
    public void onFetch(List<SFolder> list) {
        // The caller's list is changed in place, so repeated calls keep appending.
        this.folders.addAll(list);
        // The context comes from SBackup.getContext(), not from this callback.
        SPlayListApi.updateFolder(SBackup.getContext(), TPlayListApiType.MY.getApiName(), this.folderKey, this.folders, new FolderUpdateCallback(this));
    }
}
