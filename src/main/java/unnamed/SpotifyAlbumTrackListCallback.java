package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

public class SpotifyAlbumTrackListCallback implements STrackModel.TrackCallback {
    public final SpotifyFolder model;
    public final IFetchCallback callback;

    public SpotifyAlbumTrackListCallback(SpotifyFolder model, IFetchCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<MusicEntity> tracks, String playlistName) {
        // Clearing first makes a repeated fetch replace the contents instead of appending. A null
        // playlist name becomes an empty query.
        model.clear();
        SpotifyFolder.setQuery(model, playlistName == null ? "" : playlistName);
        for (MusicEntity track : tracks) {
            model.add(new ListItem(new SpotifyTrackEntity(track)));
        }
        // The callback receives the same folder object, now refilled.
        callback.onFetch(model);
    }
}
