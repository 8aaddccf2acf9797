/*
 * Adapts an IFetchNotify into an error callback: the error text is ignored and the wrapped
 * notify's onFetch runs instead.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IErrorCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FetchNotifyErrorCallback implements IErrorCallback {
    public final IFetchNotify notify;

    public FetchNotifyErrorCallback(IFetchNotify notify) {
        this.notify = notify;
    }

    @Override
    public void onError(String error) {
        notify.onFetch();
    }
}
