package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SSearchTrackResponseDTO;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.ArrayList;

/**
 * Turns a page of track results into Spotify music entities and hands the page's next URL on for
 * paging.
 */
public class SearchTrackListener implements Response.Listener<SSearchTrackResponseDTO> {
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public SearchTrackListener(SearchModel model, SearchModel.DataGetCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(SSearchTrackResponseDTO response) {
        ArrayList<MusicEntity> tracks = new ArrayList<>();
        for (SSearchTrackResponseDTO.Track track : response.tracks.items) {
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
        callback.onSuccess(tracks, response.tracks.next);
    }
}
