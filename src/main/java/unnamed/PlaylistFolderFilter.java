/*
 * Walks a fetched playlist and forwards each folder whose entity title equals the given title to
 * the wrapped callback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

public class PlaylistFolderFilter implements IFetchCallback<SCaltazoPlaylist> {
    private final RecommendFolderFetcher playlistHandler;
    private final String title;
    private final IFetchCallback callback;

    public PlaylistFolderFilter(RecommendFolderFetcher playlistHandler, String title, IFetchCallback callback) {
        this.playlistHandler = playlistHandler;
        this.title = title;

        this.callback = callback;
    }

    @Override
    public void onFetch(SCaltazoPlaylist data) {
        for (SFolder item: data) {
            // Matching is exact and case-sensitive, and every match is delivered. Duplicate titles
            // trigger several onFetch calls, and no match triggers none.
            if (item.folderEntity.getTitle().equals(title)) {
                callback.onFetch(item);
            }
        }
    }
}
