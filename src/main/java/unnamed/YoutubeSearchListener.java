/*
 * Turns a YouTube video search response into the search object's track items, then hands that same
 * object to the callback. The next page token is saved first, the previous items are cleared, and
 * each eligible video becomes a MusicEntity wrapped in a YoutubeTrackEntity and a PlaylistItem.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.youtube.SSearchVideoResponseDTO;
import com.dalranix.audioplayer.api.youtube.SYoutubeTrackSearch;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

public class YoutubeSearchListener implements Response.Listener<SSearchVideoResponseDTO> {

    public final SYoutubeTrackSearch search;
    public final IFetchCallback callback;

    public YoutubeSearchListener(SYoutubeTrackSearch search, IFetchCallback callback) {
        this.search = search;
        this.callback = callback;
    }

    @Override
    public void onResponse(SSearchVideoResponseDTO response) {
        // An empty string is stored instead of null when the response has no next page.
        SYoutubeTrackSearch.setPageToken(this.search, response.nextPageToken!=null ? response.nextPageToken : "");
        this.search.clear();
        for(SSearchVideoResponseDTO.VideoItem item : response.items) {
            // Only videos whose liveBroadcastContent is empty or "none", ignoring case, are kept;
            // any other value skips the item.
            if (TextUtils.isEmpty(item.snippet.liveBroadcastContent) || "none".equalsIgnoreCase(item.snippet.liveBroadcastContent)) {
                MusicEntity music = new MusicEntity();
                music.setTitle(item.snippet.title);
                music.setSourceId(item.id.videoId);
                music.setPlatform(TMusicPlatform.YOUTUBE.getValue());
                // Art is taken from the high thumbnail only when both thumbnails and high are
                // present; otherwise no art URI is set.
                if (item.snippet.thumbnails !=null && item.snippet.thumbnails.high!=null)
                    music.setArtUri(item.snippet.thumbnails.high.url);
                this.search.add(new PlaylistItem(SYoutubeTrackSearch.getAppContext(this.search), new YoutubeTrackEntity(music)));
            }
        }

        callback.onFetch(this.search);
    }
}
