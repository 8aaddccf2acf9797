package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SGetPlaylistTrackResponseDTO;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.ArrayList;

/**
 * Turns a page of a playlist's tracks into Spotify music entities and hands the page's next URL
 * on for paging.
 */
public class PlaylistTrackListener implements Response.Listener<SGetPlaylistTrackResponseDTO> {
    public final STrackModel model;
    public final STrackModel.TrackCallback callback;

    public PlaylistTrackListener(STrackModel model, STrackModel.TrackCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(SGetPlaylistTrackResponseDTO response) {
        ArrayList<MusicEntity> tracks = new ArrayList<>();
        for (SGetPlaylistTrackResponseDTO.TrackWithInfo item : response.items) {
            SGetPlaylistTrackResponseDTO.Track track = item.track;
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
        callback.onSuccess(tracks, response.next);
    }
}
