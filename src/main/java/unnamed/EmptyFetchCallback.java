/*
 * No-op callback for Void fetches whose result needs no handling.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;

public final class EmptyFetchCallback implements IFetchCallback<Void> {
    @Override
    public void onFetch(Void data) {
        // do nothing
    }
}
