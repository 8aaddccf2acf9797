/*
 * Fills an SSpotifyAlbumSearch list from search results and reports it to a fetch callback. On
 * failure the list is emptied. On success it is cleared, tagged with the query and refilled with
 * one SpotifyFolder per returned entity. In both cases the callback receives the same search
 * object.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyAlbumSearch;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;

public class SpotifyAlbumSearchCallback implements SearchModel.DataGetCallback {
    public final SSpotifyAlbumSearch search;
    public final IFetchCallback callback;

    public SpotifyAlbumSearchCallback(SSpotifyAlbumSearch sSpotifyAlbumSearch, IFetchCallback iFetchCallback) {
        this.search = sSpotifyAlbumSearch;
        this.callback = iFetchCallback;
    }

    @Override
    public void onFailed(String detail) {
        // Clearing first means a failure reports an empty list rather than earlier results.
        this.search.clear();
        this.callback.onFetch(this.search);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object obj, String str) {
        this.search.clear();
        SSpotifyAlbumSearch.setQuery(this.search, str != null ? str : "");
        // obj must be an ArrayList of SFolderEntity; another type throws ClassCastException, and
        // null throws NullPointerException.
        for (SFolderEntity entity : (ArrayList<SFolderEntity>) obj) {
            SFolder folder = new SpotifyFolder(SSpotifyAlbumSearch.getContext(this.search),
                    SSpotifyAlbumSearch.getOptions(this.search), entity);
            // The path is the search-playlist path, a slash and the title. For example, title Blue
            // becomes PATH_SEARCH_PLAYLIST plus "/Blue".
            folder.folderEntity.setPath(SSpotify.PATH_SEARCH_PLAYLIST + "/" + folder.folderEntity.getTitle());
            this.search.add(folder);
        }
        this.callback.onFetch(this.search);
    }
}
