/*
 * Fetch callback that ignores its Void result and, when called, has
 * YoutubeFolder.callRequestPlaylist run for the stored folder with the stored callback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;

public class FetchCallbackForwarder implements IFetchCallback<Void> {
    public final YoutubeFolder youtubeFolder;
    public final IFetchCallback callback;

    public FetchCallbackForwarder(YoutubeFolder youtubeFolder, IFetchCallback callback) {
        this.youtubeFolder = youtubeFolder;
        this.callback = callback;
    }

    @Override
    public void onFetch(Void response) {
        YoutubeFolder.callRequestPlaylist(youtubeFolder, callback);
    }
}
