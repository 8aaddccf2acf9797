/*
 * Volley listener that turns each playlist in a category response into a FolderEntity wrapped in a
 * KKBOXPlaylistItem. It appends each item to the SKKBOXPlaylistsByCate list and then hands that
 * list to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.kkbox.SPlaylistsByCateResponseDTO;
import com.dalranix.audioplayer.api.kkbox.SKKBOXPlaylistsByCate;
import com.dalranix.audioplayer.model.entities.FolderEntity;

public class PlaylistsByCateListener implements Response.Listener<SPlaylistsByCateResponseDTO> {
    public final SKKBOXPlaylistsByCate cate;
    public final IFetchCallback callback;
    public PlaylistsByCateListener(SKKBOXPlaylistsByCate playlistsByCate, IFetchCallback dataFeed) {
        this.cate = playlistsByCate;
        this.callback = dataFeed;
    }

    @Override
    public void onResponse(SPlaylistsByCateResponseDTO response) {
        for (SPlaylistsByCateResponseDTO.Data data : response.playlists.data) {
            FolderEntity folder = new FolderEntity();
            folder.setTitle(data.title);
            // Only the first image is used; a playlist with an empty images array throws
            // ArrayIndexOutOfBoundsException.
            folder.setArtUrl(data.images[0].url);
            folder.setPath("AAAAAAA/" + data.title);
            folder.setCreator("");
            this.cate.add(new KKBOXPlaylistItem(
                    SKKBOXPlaylistsByCate.getContext(this.cate),
                    SKKBOXPlaylistsByCate.getDefaultOption(this.cate),
                    folder
            ));
            // Stops once the list holds exactly 20 items; because the check is equality after each
            // add, a list that already holds more than 20 keeps growing.
            if (this.cate.size() == 20) {
                break;
            }
        }
        // The callback is called once per response with the same list object, even when the
        // response has no playlists.
        this.callback.onFetch(this.cate);
    }
}
