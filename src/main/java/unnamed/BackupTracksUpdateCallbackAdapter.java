package unnamed;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.SBackendRequest;
import com.dalranix.audioplayer.api.backup.SBackup;

public class BackupTracksUpdateCallbackAdapter implements SBackendRequest.IBackendRequestCallback<String> {
    private final PlaylistTracksFetchCallback requestHandler;

    public BackupTracksUpdateCallbackAdapter(PlaylistTracksFetchCallback handler) {
        requestHandler = handler;
    }

    @Override
    public void onFetch(String msg) {
        SBackup.notifyAllFinish();
        requestHandler.notifier.onFetch();
    }

    @Override
    public void onError(String msg) {
        SBackup.notifyAllFinish();
        Crashlytics.logException(new RuntimeException(msg));
        if (requestHandler.errorListener != null) {
            requestHandler.errorListener.onErrorResponse(new VolleyError(msg));
        } else {
            requestHandler.notifier.onFetch();
        }
    }
}
