/*
 * Merges the folder lists from two fetches into one MergedPlaylistSearch and hands the merged
 * target to the wrapped callback after the second result arrives.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.List;

public class MergingFetchCallback implements IFetchCallback<List<SFolder>> {

    public final MergedPlaylistSearch target;
    public final IFetchCallback callback;
    public int pending;

    public MergingFetchCallback(MergedPlaylistSearch dest, IFetchCallback callback) {
        this.target = dest;
        this.callback = callback;
        // Two onFetch calls are expected. The first clears target before adding, and the second
        // reaches zero and fires the callback. A third call would drop pending to -1 and is not
        // forwarded.
        this.pending = 2;
    }

    @Override
    public void onFetch(List<SFolder> result) {
        if (pending == 2) {
            target.clear();
        }
        target.addAll(result);

        --pending;
        if (pending == 0) {
            callback.onFetch(target);
        }
    }
}
