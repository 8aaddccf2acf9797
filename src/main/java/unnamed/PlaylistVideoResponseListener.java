/*
 * Turns a page of playlist items from the response into the folder's tracks, replacing its
 * previous contents. It saves the next-page token and hands the filled folder to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.youtube.SGetPlaylistVideoResponseDTO;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

public class PlaylistVideoResponseListener
    implements Response.Listener<SGetPlaylistVideoResponseDTO> {
  public final IFetchCallback callback;
  public final YoutubeFolder playlist;

  public PlaylistVideoResponseListener(YoutubeFolder playlist, IFetchCallback callback) {
    this.playlist = playlist;
    this.callback = callback;
  }

  @Override
  public void onResponse(SGetPlaylistVideoResponseDTO response) {
    // The folder is cleared first so it holds only this page's items.
    playlist.clear();
    // A missing next-page token is stored as an empty string, never as null.
    YoutubeFolder
        .setPageToken(playlist, response.nextPageToken == null ? "" : response.nextPageToken);

    for (SGetPlaylistVideoResponseDTO.VideoItem item : response.items) {
      MusicEntity entity = new MusicEntity();
      entity.setTitle(item.snippet.title);
      // The video id becomes the track's source id.
      entity.setSourceId(item.snippet.resourceId.videoId);
      String url = "";
      SGetPlaylistVideoResponseDTO.Thumbnails thumbnails = item.snippet.thumbnails;

      // Without thumbnails, or without a high-quality one, the art URI stays an empty string.
      if (thumbnails != null && thumbnails.high != null) {
        url = thumbnails.high.url;
      }

      entity.setArtUri(url);
      entity.setPlatform(TMusicPlatform.YOUTUBE.getValue());

      YoutubeTrackEntity trackEntity = new YoutubeTrackEntity(entity);
      // Each entity is wrapped as a YouTube track, then as a playlist item built with the folder's
      // context.
      playlist.add(new PlaylistItem(YoutubeFolder.getContext(playlist), trackEntity));
    }

    callback.onFetch(playlist);
  }
}
