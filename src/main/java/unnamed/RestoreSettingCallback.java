package unnamed;

import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class RestoreSettingCallback implements IFetchCallback<Void> {
    public final IFetchNotify notify;

    public RestoreSettingCallback(IFetchNotify notify) {
        this.notify = notify;
    }

    /**
     * The token was refreshed; the settings are fetched with it.
     */
    @Override
    public void onFetch(Void result) {
        SBackup.restoreSettingRequest(notify);
    }
}
