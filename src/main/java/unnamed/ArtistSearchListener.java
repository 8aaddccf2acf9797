package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyArtistSearch;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.List;

/**
 * Fills the artist search with one folder of top tracks per artist. Success and failure both answer
 * through the same callback; a failure answers with an empty list.
 */
public class ArtistSearchListener implements SearchModel.DataGetCallback {
    public final SSpotifyArtistSearch search;
    public final IFetchCallback callback;

    public ArtistSearchListener(SSpotifyArtistSearch search, IFetchCallback callback) {
        this.search = search;
        this.callback = callback;
    }

    @Override
    public void onFailed(String requestURL) {
        search.clear();
        callback.onFetch(search);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object data, String nextPageURL) {
        search.clear();
        SSpotifyArtistSearch.setQuery(search, nextPageURL == null ? "" : nextPageURL);
        for (SFolderEntity entity : (List<SFolderEntity>) data) {
            SFolder folder = new SpotifyArtistFolder(SSpotifyArtistSearch.getContext(search),
                    SSpotifyArtistSearch.getOptions(search), entity);
            folder.folderEntity.setPath(SSpotify.PATH_SEARCH_PLAYLIST + "/" + folder.folderEntity.getTitle());
            search.add(folder);
        }
        callback.onFetch(search);
    }
}
