package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

/**
 * Picks the scenario folder with the asked-for title out of the scenario playlist.
 */
public class RecommendPlaylistFetchCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final CaltazoRecommendFetcher owner;
    public final String title;
    public final IFetchCallback<SFolder> callback;

    public RecommendPlaylistFetchCallback(CaltazoRecommendFetcher owner, String title, IFetchCallback<SFolder> callback) {
        this.owner = owner;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        for (SFolder folder : playlist) {
            if (folder.folderEntity.getTitle().equals(title)) {
                callback.onFetch(folder);
            }
        }
    }
}
