package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.List;

/**
 * Paged Spotify track search. keyword holds the next-page URL for fetch(callback); an empty value
 * means there are no more pages.
 */
public class SearchResultList extends SFolder {
    public final SearchModel searchModel;
    public String keyword;

    public SearchResultList(Context context, SSpotifyOptions options) {
        super(new FolderEntity());
        folderEntity.setPath(SSpotify.PATH_SEARCH_TRACK);
        searchModel = new SearchModel(context, options.m_limit);
        keyword = "";
    }

    public static String setKeyword(SearchResultList list, String keyword) {
        list.keyword = keyword;
        return keyword;
    }

    @Override
    public void fetch(String query, IFetchCallback<List<STrack>> callback) {
        // An empty query clears the list and returns it at once, as the collection searches do.
        if (TextUtils.isEmpty(query)) {
            clear();
            callback.onFetch(this);
            return;
        }
        folderEntity.setPath(SSpotify.PATH_SEARCH_TRACK + "/" + query);
        folderEntity.setTitle(query);
        searchModel.searchTracks(query, new SearchResultCallback(this, callback));
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        if (TextUtils.isEmpty(keyword)) {
            clear();
            callback.onFetch(this);
            return;
        }
        searchModel.fetchTracksByUrl(keyword, new SearchResultCallback(this, callback));
    }
}
