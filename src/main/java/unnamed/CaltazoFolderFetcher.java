/*
 * Fetches an SFolder for a string key by fetching a playlist from SCaltazo.getHot(). It hands the
 * key and the caller's callback to a PlaylistFolderCallback, which receives the playlist result.
 * context and options are kept on the instance, but fetch itself does not read them.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

public class CaltazoFolderFetcher implements IFetchByKey<String, SFolder> {
    public final Context context;
    public final IFetch<SCaltazoPlaylist> playlistFetcher;
    public final SCaltazoOptions options;

    public CaltazoFolderFetcher(Context context, SCaltazoOptions options) {
        this.context = context;
        this.options = options;

        // The playlist source is always SCaltazo.getHot(); options does not choose it.
        this.playlistFetcher = SCaltazo.getHot();
    }

    @Override
    public void fetch(final String seqno, final IFetchCallback<SFolder> callback) {
        // Each call issues its own playlist fetch with a fresh callback that carries this key.
        playlistFetcher.fetch(new PlaylistFolderCallback(this, seqno, callback));
    }
}
