/*
 * Error callback that drops the error message and turns any error into a plain onFetch
 * notification.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IErrorCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FetchErrorCallback implements IErrorCallback {
    public final IFetchNotify notifier;

    public FetchErrorCallback(IFetchNotify iFetchNotify) {
        this.notifier = iFetchNotify;
    }

    @Override
    public void onError(String msg) {
        // The notifier cannot tell this call from a successful fetch.
        this.notifier.onFetch();
    }
}
