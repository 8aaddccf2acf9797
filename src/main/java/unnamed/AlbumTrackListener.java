package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SGetAlbumTrackResponseDTO;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.ArrayList;

/**
 * Turns an album's page of tracks into Spotify music entities, with the album's name and cover,
 * and hands the tracks' next URL on for paging.
 */
public class AlbumTrackListener implements Response.Listener<SGetAlbumTrackResponseDTO> {
    public final STrackModel model;
    public final STrackModel.TrackCallback callback;

    public AlbumTrackListener(STrackModel model, STrackModel.TrackCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(SGetAlbumTrackResponseDTO response) {
        ArrayList<MusicEntity> tracks = new ArrayList<>();
        String artUri = response.images.length > 0 ? response.images[response.images.length / 2].url : "";
        for (SGetAlbumTrackResponseDTO.Track track : response.tracks.items) {
            MusicEntity music = new MusicEntity();
            music.setTitle(track.name);
            music.setSourceId(track.id);
            music.setArtist(track.artists.length > 0 ? track.artists[0].name : "");
            music.setAlbum(response.name);
            music.setArtUri(artUri);
            music.setDuration(track.duration_ms);
            music.setPlatform(TMusicPlatform.SPOTIFY.getValue());
            tracks.add(music);
        }
        callback.onSuccess(tracks, response.tracks.next);
    }
}
