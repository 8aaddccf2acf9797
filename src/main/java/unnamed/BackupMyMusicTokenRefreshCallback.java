package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class BackupMyMusicTokenRefreshCallback implements IFetchCallback<Void> {


    @Override
    public void onFetch(Void aVoid) {
        // The fetched value is ignored; the token is read from the current user when onFetch runs,
        // not at construction.
        SBackup.startPlaylistBackup(SBackup.getUser().getCaltazoToken(), notifier, errorListener);
    }

    public final  IFetchNotify notifier;
    public final  Response.ErrorListener errorListener;


    public BackupMyMusicTokenRefreshCallback(IFetchNotify notify, Response.ErrorListener listener) {
        notifier = notify;
        errorListener = listener;
    }
}
