/*
 * Turns a YouTube playlist search response into folder entries. It clears the search's previous
 * items, saves the next-page token, builds one folder per returned playlist, and passes the filled
 * search object itself to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.youtube.SSearchPlaylistResponseDTO;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.api.youtube.SYoutubePlaylistSearch;
import com.dalranix.audioplayer.model.entities.FolderEntity;

public class YoutubePlaylistResponseHandler implements Response.Listener<SSearchPlaylistResponseDTO> {
    public final IFetchCallback callback;
    public final SYoutubePlaylistSearch search;

    public YoutubePlaylistResponseHandler(SYoutubePlaylistSearch sYoutubePlaylistSearch, IFetchCallback iFetchCallback) {
        this.search = sYoutubePlaylistSearch;
        this.callback = iFetchCallback;
    }

    @Override
    public void onResponse(SSearchPlaylistResponseDTO sSearchPlaylistResponseDTO) {
        // Clearing first makes each response replace the list instead of appending to it.
        this.search.clear();
        SYoutubePlaylistSearch playlistSearch = this.search;
        String str = sSearchPlaylistResponseDTO.nextPageToken;
        // A missing token is stored as an empty string, so the search never holds null.
        if (str == null) {
            str = "";
        }
        SYoutubePlaylistSearch.setPageToken(playlistSearch, str);
        for (SSearchPlaylistResponseDTO.PlaylistItem playlistItem : sSearchPlaylistResponseDTO.items) {
            FolderEntity folderEntity = new FolderEntity();
            folderEntity.setTitle(playlistItem.snippet.title);
            // The list id is a playlistItems request URL built from the playlist id, not the bare
            // id.
            folderEntity.setListId("https://content.googleapis.com/youtube/v3/playlistItems?&playlistId=" + playlistItem.id.playlistId);
            // When the thumbnails or their high entry are absent, the art URL falls back to an
            // empty string.
            folderEntity.setArtUrl((playlistItem.snippet.thumbnails == null || playlistItem
                    .snippet.thumbnails.high == null) ? "" : playlistItem.snippet.thumbnails.high.url);
            // The path is the search-playlist path plus the title, so two playlists with the same
            // title share a path.
            folderEntity.setPath(SYoutube.PATH_SEARCH_PLAYLIST + "/" + playlistItem
                    .snippet.title);
            folderEntity.setCreator("");
            this.search.add(new YoutubeFolder(SYoutubePlaylistSearch.getAppContext(this.search),
                    SYoutubePlaylistSearch.getOptions(this.search), folderEntity));
        }
        // The callback gets the search object rather than a new list, so it sees the items just
        // added.
        this.callback.onFetch(this.search);
    }
}
