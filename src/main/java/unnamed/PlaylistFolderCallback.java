/*
 * Passes on only the folders of a fetched SCaltazoPlaylist whose entity title equals the stored
 * title. Each match goes to the wrapped callback, so duplicate titles cause several onFetch calls
 * and no match causes none.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

public class PlaylistFolderCallback implements IFetchCallback<SCaltazoPlaylist> {

    public final CaltazoFolderFetcher owner;
    public final String title;
    public final IFetchCallback callback;


    public PlaylistFolderCallback(CaltazoFolderFetcher owner, String title, IFetchCallback callback) {
        this.owner = owner;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void onFetch(SCaltazoPlaylist sCaltazoPlaylist) {
        for (SFolder folder : sCaltazoPlaylist) {
            if (folder.folderEntity.getTitle().equals(title)) {
                callback.onFetch(folder);
            }
        }
    }
}
