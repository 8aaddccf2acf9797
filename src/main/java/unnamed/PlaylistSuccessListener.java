/*
 * Volley success listener that turns a playlist response into folder entities and hands them to
 * the callback, together with the response's next value.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SPersonalPlaylistResponseDTO;
import com.dalranix.audioplayer.api.spotify.SPlaylistModel;
import com.dalranix.audioplayer.api.spotify.TPlaylistType;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;

public class PlaylistSuccessListener implements Response.Listener<SPersonalPlaylistResponseDTO> {

    public final SPlaylistModel model;
    public final SPlaylistModel.PlaylistCallback callback;


    public PlaylistSuccessListener(SPlaylistModel model, SPlaylistModel.PlaylistCallback callback) {
        this.model = model;
        this.callback = callback;
    }


    @Override
    public void onResponse(SPersonalPlaylistResponseDTO response) {

        ArrayList<SFolderEntity> list = new ArrayList<>();

        // Each playlist becomes a folder with its name, tracks link, chosen image, owner id and
        // fixed platform and playlist-type constants.
        for (SPersonalPlaylistResponseDTO.Playlist playlist : response.items){
            // The middle image is used: 3 images pick index 1, 4 pick index 2, and none gives an
            // empty URL.
            SFolderEntity entity = new SFolderEntity(playlist.name, playlist.tracks.href,
                    playlist.images.length > 0 ? playlist.images[playlist.images.length / 2].url : "",
                    playlist.owner.id,
                    TMusicPlatform.SPOTIFY,
                    TPlaylistType.PLAYLIST);
            list.add(entity);
        }

        callback.onSuccess(list, response.next);
    }
}
