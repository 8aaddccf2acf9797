package unnamed;

import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class MergeAllCallback implements IFetchCallback<Void> {
    public final IFetchNotify notify;

    public MergeAllCallback(IFetchNotify notify) {
        this.notify = notify;
    }

    @Override
    public void onFetch(Void result) {
        SBackup.loadAllTracks(notify);
    }
}
