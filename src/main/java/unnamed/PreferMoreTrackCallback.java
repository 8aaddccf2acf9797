/*
 * Refills a playlist folder from a fetched track list, wrapping each music entity as a list item,
 * then hands the folder to a fetch callback.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

public class PreferMoreTrackCallback implements STrackModel.TrackCallback {
    public final SpotifyPlaylistFolder target;
    public final IFetchCallback callback;

    public PreferMoreTrackCallback(SpotifyPlaylistFolder m, IFetchCallback cb) {
        this.target = m;
        this.callback = cb;
    }

    @Override
    public void onSuccess(List<MusicEntity> result, String preference) {
        // Clearing first means each result replaces the folder's earlier content; a null
        // preference is stored as an empty playlist id.
        target.clear();
        SpotifyPlaylistFolder.setPlaylistId(target, preference == null ? "" : preference);
        for (MusicEntity entity : result) {
            SpotifyTrackEntity track = new SpotifyTrackEntity(entity);
            target.add(new ListItem(track));
        }
        // Anything the downstream callback throws is logged as a wrapped runtime exception and not
        // rethrown, so this callback returns normally.
        try {
            this.callback.onFetch(target);
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("preferMore data error when callback", e));
        }
    }
}
