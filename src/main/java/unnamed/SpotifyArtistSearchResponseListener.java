package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SSearchArtistResponseDTO;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;
import java.util.List;

public class SpotifyArtistSearchResponseListener implements Response.Listener<SSearchArtistResponseDTO> {

    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public SpotifyArtistSearchResponseListener(SearchModel searchModel, SearchModel.DataGetCallback callback) {
        this.model = searchModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(SSearchArtistResponseDTO response) {
        List<SFolderEntity> folders = new ArrayList<>();

        for (SSearchArtistResponseDTO.Artist artist : response.artists.items) {
            SFolderEntity entity = new SFolderEntity(
                    artist.name,
                    String.format("https://api.spotify.com/v1/artists/%s/top-tracks?country=TW", artist.id),
                    artist.images.length > 0 ? artist.images[artist.images.length / 2].url : "",
                    "", TMusicPlatform.SPOTIFY
            );
            folders.add(entity);
        }
        callback.onSuccess(folders, response.artists.next);
    }
}
