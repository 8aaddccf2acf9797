package unnamed;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.SBackendRequest;
import com.dalranix.audioplayer.api.backup.SBackup;

public class FolderUpdateCallback implements SBackendRequest.IBackendRequestCallback<String> {
    public final PlaylistFolderFetchCallback requestHandler;

    public FolderUpdateCallback(PlaylistFolderFetchCallback handler) {
        requestHandler = handler;
    }

    @Override
    public void onFetch(String msg) {
        SBackup.notifyMyFinish();
        requestHandler.notify.onFetch();
    }

    @Override
    public void onError(String msg) {
        SBackup.notifyMyFinish();
        Crashlytics.logException(new RuntimeException(msg));
        if (requestHandler.errorListener != null) {
            requestHandler.errorListener.onErrorResponse(new VolleyError(msg));
        } else {
            requestHandler.notify.onFetch();
        }
    }
}
