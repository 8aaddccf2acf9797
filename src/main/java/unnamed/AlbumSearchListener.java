package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SSearchAlbumResponseDTO;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.api.spotify.TPlaylistType;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;

/**
 * Turns a page of album results into folder entities whose list id is the album's URL, and hands
 * the page's next URL on for paging.
 */
public class AlbumSearchListener implements Response.Listener<SSearchAlbumResponseDTO> {
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public AlbumSearchListener(SearchModel model, SearchModel.DataGetCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(SSearchAlbumResponseDTO response) {
        ArrayList<SFolderEntity> folders = new ArrayList<>();
        for (SSearchAlbumResponseDTO.Album album : response.albums.items) {
            folders.add(new SFolderEntity(album.name, album.href,
                    album.images.length > 0 ? album.images[album.images.length / 2].url : "",
                    "", TMusicPlatform.SPOTIFY, TPlaylistType.ALBUM));
        }
        callback.onSuccess(folders, response.albums.next);
    }
}
