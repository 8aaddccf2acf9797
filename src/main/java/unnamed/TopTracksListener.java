package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.STopTrackResponseDTO;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.ArrayList;

/**
 * Turns an artist's top tracks into Spotify music entities. The list has no next page.
 */
public class TopTracksListener implements Response.Listener<STopTrackResponseDTO> {
    public final STrackModel model;
    public final STrackModel.TrackCallback callback;

    public TopTracksListener(STrackModel model, STrackModel.TrackCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(STopTrackResponseDTO response) {
        ArrayList<MusicEntity> tracks = new ArrayList<>();
        for (STopTrackResponseDTO.Track track : response.tracks) {
            MusicEntity music = new MusicEntity();
            music.setTitle(track.name);
            music.setSourceId(track.id);
            music.setArtist(track.artists.length > 0 ? track.artists[0].name : "");
            music.setAlbum(track.album.name);
            music.setArtUri(track.album.images.length > 0 ? track.album.images[track.album.images.length / 2].url : "");
            music.setDuration(track.duration_ms);
            music.setPlatform(TMusicPlatform.SPOTIFY.getValue());
            tracks.add(music);
        }
        callback.onSuccess(tracks, null);
    }
}
