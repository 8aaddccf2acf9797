/*
 * Reduces a fetched playlist to one folder and passes it to the wrapped callback. That folder is
 * the first entry when the playlist is non-empty, otherwise a FallbackFolder built around a new
 * FolderEntity.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.recommend.SGuessLike;
import com.dalranix.audioplayer.model.entities.FolderEntity;

public class FirstFolderCallback implements IFetchCallback<SCaltazoPlaylist> {

    public final SGuessLike guessLike;
    public final IFetchCallback callback;

    public FirstFolderCallback(SGuessLike guessLike, IFetchCallback callback) {
        this.guessLike = guessLike;
        this.callback = callback;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        try {
            // Any exception here, including one thrown by the wrapped callback, is caught and
            // dropped, so the callback may not be reached.
            callback.onFetch(playlist.size() > 0 ? (SFolder) playlist.get(0) : new FallbackFolder(this, new FolderEntity()));
        } catch (Exception e) {
        }
    }
}
