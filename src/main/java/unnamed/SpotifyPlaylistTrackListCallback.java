package unnamed;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

public class SpotifyPlaylistTrackListCallback implements STrackModel.TrackCallback {
    public final SpotifyPlaylistFolder trackList;
    public final IFetchCallback callback;

    public SpotifyPlaylistTrackListCallback(SpotifyPlaylistFolder trackList, IFetchCallback callback) {
        this.trackList = trackList;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<MusicEntity> list, String serverId) {
        // The folder is cleared and refilled in place, so earlier results are replaced, not
        // appended; a null server id is stored as an empty string.
        trackList.clear();
        SpotifyPlaylistFolder.setPlaylistId(trackList, serverId != null ? serverId : "");
        for (MusicEntity entity : list) {
            trackList.add(new ListItem(new SpotifyTrackEntity(entity)));
        }
        // Callback failures are logged to Crashlytics, not rethrown.
        try {
            callback.onFetch(trackList);
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("preferMore data error when callback", e));
        }
    }
}
