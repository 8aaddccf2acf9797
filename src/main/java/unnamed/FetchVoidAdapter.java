/*
 * Lets a no-argument notifier stand in where a fetch callback with no result is expected; the Void
 * argument, which can only be null, is ignored.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FetchVoidAdapter implements IFetchCallback<Void> {
    public final IFetchNotify notifier;

    public FetchVoidAdapter(IFetchNotify iFetchNotify) {
        this.notifier = iFetchNotify;
    }

    @Override // com.dalranix.audioplayer.api.base.IFetchCallback
    public void onFetch(Void result) {
        this.notifier.onFetch();
    }
}
