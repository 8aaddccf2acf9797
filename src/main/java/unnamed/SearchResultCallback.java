/*
 * Search callback that refills one result list and hands that same list object to the fetch
 * callback, on success and on failure alike.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

public class SearchResultCallback implements SearchModel.DataGetCallback {
    public final SearchResultList resultList;
    public final IFetchCallback callback;

    public SearchResultCallback(SearchResultList resultList, IFetchCallback callback) {
        this.resultList = resultList;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errorMessage) {
        // On failure the error message is dropped, and the callback gets the list after it has
        // been emptied.
        resultList.clear();
        callback.onFetch(resultList);
    }

    @Override
    public void onSuccess(Object data, String keyword) {
        @SuppressWarnings("unchecked") List<MusicEntity> musicEntities = (List<MusicEntity>) data;
        resultList.clear();
        // A null keyword is stored as an empty string. Each music entity then becomes one ListItem
        // wrapping a SpotifyTrackEntity, in source order.
        SearchResultList.setKeyword(resultList, keyword == null ? "" : keyword);
        for (MusicEntity musicEntity : musicEntities)
            resultList.add(new ListItem(new SpotifyTrackEntity(musicEntity)));
        callback.onFetch(resultList);
    }
}
