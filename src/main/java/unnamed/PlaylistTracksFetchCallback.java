/*
 * Fetch callback that appends each fetched batch of tracks to a shared list, then sends the whole
 * accumulated list to the playlist API under the ALL api name as an update for the stored playlist
 * id. The outcome of the update goes to a BackupTracksUpdateCallbackAdapter that is given this
 * instance.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SPlayListApi;
import com.dalranix.audioplayer.api.caltazo.recommend.TPlayListApiType;

import java.util.List;

public final class PlaylistTracksFetchCallback implements IFetchCallback<List<STrack>> {
  public final List tracks;
  public final String playlistId;
  public final IFetchNotify notifier;
  public final Response.ErrorListener errorListener;

  public PlaylistTracksFetchCallback(List tracks, String playlistId, IFetchNotify notifier, Response.ErrorListener errorListener) {
    this.tracks = tracks;
    this.playlistId = playlistId;
    this.notifier = notifier;
    this.errorListener = errorListener;
  }

  @Override
  public void onFetch(List<STrack> newTracks) {
    // The list is changed in place, so with batches of 3 and then 2 tracks, the second update
    // sends all 5.
    tracks.addAll(newTracks);
    SPlayListApi.updateSTrack(SBackup.getContext(), TPlayListApiType.ALL.getApiName(), playlistId, tracks, new BackupTracksUpdateCallbackAdapter(this));
  }
}
