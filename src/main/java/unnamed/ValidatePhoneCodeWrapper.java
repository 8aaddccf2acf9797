package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

/**
 * Tells the notifier that the code was accepted.
 */
public final class ValidatePhoneCodeWrapper implements IFetchCallback<Void> {
    public final IFetchNotify notify;

    public ValidatePhoneCodeWrapper(IFetchNotify notify) {
        this.notify = notify;
    }

    @Override
    public void onFetch(Void result) {
        notify.onFetch();
    }
}
