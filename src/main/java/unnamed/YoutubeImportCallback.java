/*
 * Collects playlists page by page: each page is appended to the shared folders list and the same
 * callback asks search for the next page; after an empty page all folders are imported under
 * TMusicPlatform.YOUTUBE and the caller gets null.
 */
package unnamed;

import android.util.Log;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.youtube.SYoutubePlaylistImport;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

import java.util.List;

public class YoutubeImportCallback implements IFetchCallback<List<SFolder>> {
    public final SYoutubePlaylistImport importer;
    public final List folders;
    public final IFetchCallback callback;
    public final IPlaylistSearch search;

    public YoutubeImportCallback(SYoutubePlaylistImport importer, List folders, IFetchCallback callback, IPlaylistSearch search) {
        this.importer = importer;
        this.folders = folders;
        this.callback = callback;
        this.search = search;
    }

    @Override
    public void onFetch(List<SFolder> playlists) {
        // Appending comes first, so the last, empty page adds nothing and the import sees every
        // earlier page.
        folders.addAll(playlists);
        // Keep paging until an empty page arrives, then import everything collected
        if (!playlists.isEmpty()) {
            search.fetch(this);
            return;
        }
        SLocal.importPlaylist(folders, TMusicPlatform.YOUTUBE);
        Log.i("SYoutubePlaylistImport", "import: " + folders.size());
        // The caller receives null, not the folders; the call only signals that the import is
        // done.
        callback.onFetch(null);
    }
}
