/*
 * Wraps another fetch callback so each playlist result is forwarded to it, while any Exception it
 * throws stops here.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.recommend.SHot;

public class SafeHotPlaylistCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final SHot hot;
    public final IFetchCallback callback;

    public SafeHotPlaylistCallback(SHot hot, IFetchCallback callback) {
        this.hot = hot;
        this.callback = callback;
    }

    @Override  // com.dalranix.audioplayer.api.base.IFetchCallback
    public void onFetch(SCaltazoPlaylist shaitecPlaylist) {
        // The catch covers Exception only, so the code delivering the playlist never sees a
        // consumer failure; Errors still propagate.
        try {
            this.callback.onFetch(shaitecPlaylist);
        }
        catch(Exception e) {
            // failures in the wrapped callback are ignored
        }
    }
}
