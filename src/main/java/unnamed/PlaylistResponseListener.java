/*
 * Turns one YouTube playlist page response into the folder's contents. It clears the folder,
 * records the next page token, builds a PlaylistItem for each video and hands the folder to the
 * callback.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.youtube.SGetPlaylistVideoResponseDTO;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

public class PlaylistResponseListener implements Response.Listener<SGetPlaylistVideoResponseDTO> {
    public final IFetchCallback callback;
    public final YoutubeFolder folder;

    public PlaylistResponseListener(YoutubeFolder youtubeFolder, IFetchCallback iFetchCallback) {
        this.folder = youtubeFolder;
        this.callback = iFetchCallback;
    }

    @Override
    public void onResponse(SGetPlaylistVideoResponseDTO sGetPlaylistVideoResponseDTO) {
        // Clearing first makes each response replace the previous page instead of appending to it.
        this.folder.clear();
        YoutubeFolder youtubeFolder = this.folder;
        String str = sGetPlaylistVideoResponseDTO.nextPageToken;
        // A missing token is stored as an empty string, so the folder never holds null.
        if (str == null) {
            str = "";
        }
        YoutubeFolder.setPageToken(youtubeFolder, str);
        for (SGetPlaylistVideoResponseDTO.VideoItem videoItem : sGetPlaylistVideoResponseDTO.items) {
            MusicEntity musicEntity = new MusicEntity();
            musicEntity.setTitle(videoItem.snippet.title);
            musicEntity.setSourceId(videoItem.snippet.resourceId.videoId);
            // The art URI needs both thumbnails and its high entry; if either is missing it is
            // empty.
            musicEntity.setArtUri((videoItem.snippet.thumbnails == null || videoItem.snippet.thumbnails.high == null) ? "" : videoItem.snippet.thumbnails.high.url);
            musicEntity.setPlatform(TMusicPlatform.YOUTUBE.getValue());
            this.folder.add(new PlaylistItem(YoutubeFolder.getContext(this.folder), new YoutubeTrackEntity(musicEntity)));
        }
        // The callback receives the same folder object, after all items have been added.
        this.callback.onFetch(this.folder);
    }
}
