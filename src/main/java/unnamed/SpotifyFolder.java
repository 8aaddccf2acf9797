/*
 * A folder whose tracks are loaded through an STrackModel. fetch with a query loads album tracks
 * for that query, and with an empty query it clears itself and returns itself. The url overload
 * loads by the folder's list id with the options' limit instead. Results go through a
 * SpotifyAlbumTrackListCallback that receives both this folder and the caller's callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.List;

/**
 * A folder of tracks of spotify platform
 * 
 */
public class SpotifyFolder extends SFolder {

  public final STrackModel trackModel;
  public SSpotifyOptions options;

  /**
   * Starts empty and is changed through setQuery, which returns the value it stored.
   */
  public String query;

  public SpotifyFolder(Context context, SSpotifyOptions options, FolderEntity folderEntity) {
    super(folderEntity);
    trackModel = new STrackModel(context);
    query = "";
    this.options = options;
  }

  @Override public void fetch(final IFetchCallback<List<STrack>> callback) {
    // A null query also takes this path, because TextUtils.isEmpty treats null as empty.
    if (TextUtils.isEmpty(query)) {
      clear();
      try {
        // Any exception thrown by the callback is caught and dropped here.
        callback.onFetch(SpotifyFolder.this);
      } catch (Exception ignored) {
      }
    } else {
      trackModel.fetchAlbumTracks(new SpotifyAlbumTrackListCallback(this, callback), query);
    }
  }

  @Override public void fetch(String url, final IFetchCallback<List<STrack>> callback) {
    // The url argument is not used. The request key is built from listId, so listId "abc" with
    // limit 20 gives "abc?limit=20".
    trackModel.fetchAlbumTracks(new SpotifyAlbumTrackListCallback(this, callback), m_SFolderEntity.listId + "?limit=" + options.m_limit);
  }

  public static String setQuery(SpotifyFolder folder, String query) {
    folder.query = query;
    return query;
  }

  /**
   * Performs the same setup as the FolderEntity constructor but takes an SFolderEntity.
   */
  @Deprecated public SpotifyFolder(Context context, SSpotifyOptions options, SFolderEntity folderEntity) {
    super(folderEntity);
    trackModel = new STrackModel(context);
    query = "";
    this.options = options;
  }
}
