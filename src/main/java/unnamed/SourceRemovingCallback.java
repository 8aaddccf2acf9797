/*
 * Callback that, once its fetch completes, removes the TYPE_GOOGLE entry from the TokenManager's
 * pending sources and resumes its fetch with the same token feed.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;

public class SourceRemovingCallback implements IFetchCallback<Void> {
    public final TokenManager callback;
    public final IFetchCallback tokenFeed;
    public SourceRemovingCallback(TokenManager callback, IFetchCallback tokenFeed) {
        this.callback = callback;
        this.tokenFeed = tokenFeed;
    }

    @Override
    public void onFetch(Void obj) {
        // Removal happens before continueFetch runs, so that call already sees the reduced set.
        this.callback.pendingSources.remove("TYPE_GOOGLE");
        TokenManager.continueFetch(this.callback, this.tokenFeed);
    }
}
