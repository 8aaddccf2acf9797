package unnamed;

import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class BackupSettingsFetchNotifyCallback implements IFetchCallback<Void> {
    public final IFetchNotify notify;
    public BackupSettingsFetchNotifyCallback(IFetchNotify notify) {
        this.notify = notify;
    }

    @Override
    public void onFetch(Void result) {
        // The backup setting finish is signalled before the notify callback runs. The Void result
        // is ignored.
        SBackup.notifySettingFinish();

        this.notify.onFetch();
    }
}
