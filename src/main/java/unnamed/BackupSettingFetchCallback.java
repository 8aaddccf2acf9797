package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class BackupSettingFetchCallback implements IFetchCallback<Void> {
    public final String existToken;
    public final IFetchNotify notify;
    public final Response.ErrorListener errorListener;

    public BackupSettingFetchCallback(String existToken, IFetchNotify notify, Response.ErrorListener errorListener) {
        this.existToken = existToken;
        this.notify = notify;
        this.errorListener = errorListener;
    }

    @Override
    public void onFetch(Void result) {
        SBackup.startSettingBackup(existToken, notify, errorListener);
    }
}
