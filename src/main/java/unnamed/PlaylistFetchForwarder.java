/*
 * Fetch callback that ignores its Void result and, once the preceding fetch finishes, asks the
 * YouTube folder to request a page, passing along the stored callback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;

public class PlaylistFetchForwarder implements IFetchCallback<Void> {
    public final YoutubeFolder loader;
    public final IFetchCallback callback;

    public PlaylistFetchForwarder(YoutubeFolder youtubeFolder, IFetchCallback iFetchCallback) {
        this.loader = youtubeFolder;
        this.callback = iFetchCallback;
    }

    @Override
    public void onFetch(Void obj) {
        // The wrapped callback receives the page request's outcome, not this fetch's.
        YoutubeFolder.callRequestPage(this.loader, this.callback);
    }
}
