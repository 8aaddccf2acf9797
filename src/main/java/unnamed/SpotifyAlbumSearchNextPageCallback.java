package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyAlbumSearch;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;

public class SpotifyAlbumSearchNextPageCallback implements SearchModel.DataGetCallback {
    public final IFetchCallback callback;
    public final SSpotifyAlbumSearch search;

    public SpotifyAlbumSearchNextPageCallback(SSpotifyAlbumSearch search, IFetchCallback callback) {
        this.search = search;
        this.callback = callback;
    }

    @Override
    public void onFailed(String message) {

        // Cleared on failure too, so the callback gets an empty result rather than stale folders.
        this.search.clear();
        this.callback.onFetch(this.search);
    }

    @Override
    public void onSuccess(Object data, String query) {

        // Previous results are dropped before the new ones are added.
        this.search.clear();

        // A null query is stored as an empty string.
        query = query == null ? "" : query;
        SSpotifyAlbumSearch.setQuery(this.search, query);

        // data must be an ArrayList of SFolderEntity; anything else fails this cast.
        ArrayList<SFolderEntity> folderEntities = (ArrayList<SFolderEntity>) data;
        for (SFolderEntity entity : folderEntities) {
            SFolder folder = new SpotifyFolder(SSpotifyAlbumSearch.getContext(this.search),
                    SSpotifyAlbumSearch.getOptions(this.search),
                    entity);


            // search results use the fixed search playlist path
            folder.folderEntity.setPath(SSpotify.PATH_SEARCH_PLAYLIST + "/" + folder.folderEntity.getTitle());
            this.search.add(folder);

        }

        // The same search object is passed in both the success and failure paths.
        this.callback.onFetch(this.search);
    }
}
