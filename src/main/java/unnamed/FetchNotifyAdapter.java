/*
 * Lets an IFetchNotify stand where an IFetchCallback<Void> is expected; the delivered value is
 * ignored and onFetch is forwarded.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FetchNotifyAdapter implements IFetchCallback<Void> {
    public final IFetchNotify notify;

    public FetchNotifyAdapter(IFetchNotify notify) {
        this.notify = notify;
    }

    @Override
    public void onFetch(Void object) {
        notify.onFetch();
    }
}
