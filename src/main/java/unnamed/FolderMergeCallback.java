/*
 * Merges two folder fetches into the owner list and notifies the wrapped callback once, with the
 * combined result.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.List;

public class FolderMergeCallback implements IFetchCallback<List<SFolder>>
{
    public final MergedPlaylistSearch owner;

    public final IFetchCallback callback;
    public int pendingCount;

    public FolderMergeCallback(MergedPlaylistSearch owner, IFetchCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
        this.pendingCount = 2;
    }

    @Override
    public void onFetch(List<SFolder> folderList)
    {
        // Only the first of the two results clears the owner. Trace: the first call sees 2,
        // clears, adds and drops to 1; the second adds, drops to 0 and fires the callback; any
        // further call goes below zero and fires nothing.
        if (this.pendingCount == 2)
        {
            this.owner.clear();
        }
        this.owner.addAll(folderList);
        --this.pendingCount;
        if (this.pendingCount == 0)
        {
            this.callback.onFetch(this.owner);
        }
    }
}
