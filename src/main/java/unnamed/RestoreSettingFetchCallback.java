package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class RestoreSettingFetchCallback implements IFetchCallback<Void> {
    public final IFetchNotify notify;

    public RestoreSettingFetchCallback(IFetchNotify notify) {
        this.notify = notify;
    }

    /**
     * The settings are stored by RestoreSettingListener before this runs.
     */
    @Override
    public void onFetch(Void result) {
        notify.onFetch();
    }
}
