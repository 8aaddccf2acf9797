package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

/**
 * Refills an artist's folder with its top tracks and hands the folder to the callback.
 */
public class SpotifyArtistTopTrackListCallback implements STrackModel.TrackCallback {
    public final SpotifyArtistFolder folder;
    public final IFetchCallback callback;

    public SpotifyArtistTopTrackListCallback(SpotifyArtistFolder folder, IFetchCallback callback) {
        this.folder = folder;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<MusicEntity> tracks, String nextTracksURL) {
        folder.clear();
        for (MusicEntity track : tracks) {
            folder.add(new ListItem(new SpotifyTrackEntity(track)));
        }
        callback.onFetch(folder);
    }
}
