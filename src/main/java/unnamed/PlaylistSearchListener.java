package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SSearchPlaylistResponseDTO;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.api.spotify.TPlaylistType;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;

/**
 * Turns a page of playlist results into folder entities whose list id is the playlist's tracks
 * URL, and hands the page's next URL on for paging.
 */
public class PlaylistSearchListener implements Response.Listener<SSearchPlaylistResponseDTO> {
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public PlaylistSearchListener(SearchModel model, SearchModel.DataGetCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(SSearchPlaylistResponseDTO response) {
        ArrayList<SFolderEntity> folders = new ArrayList<>();
        for (SSearchPlaylistResponseDTO.Playlist playlist : response.playlists.items) {
            folders.add(new SFolderEntity(playlist.name, playlist.tracks.href,
                    playlist.images.length > 0 ? playlist.images[playlist.images.length / 2].url : "",
                    playlist.owner.id, TMusicPlatform.SPOTIFY, TPlaylistType.PLAYLIST));
        }
        callback.onSuccess(folders, response.playlists.next);
    }
}
