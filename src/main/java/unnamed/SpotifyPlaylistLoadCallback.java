/*
 * Rebuilds a personal playlist from loaded folder entities. On success it clears the playlist,
 * stores the query, wraps each SFolderEntity in a SpotifyPlaylistFolder built with the playlist's
 * context and options, adds it, and then hands the filled playlist to the callback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SPlaylistModel;
import com.dalranix.audioplayer.api.spotify.SSpotifyPersonalPlaylist;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;
import java.util.Iterator;

public class SpotifyPlaylistLoadCallback implements SPlaylistModel.PlaylistCallback {
    public final IFetchCallback callback;
    public final SSpotifyPersonalPlaylist playlist;

    public SpotifyPlaylistLoadCallback(SSpotifyPersonalPlaylist sSpotifyPersonalPlaylist, IFetchCallback iFetchCallback) {
        this.playlist = sSpotifyPersonalPlaylist;
        this.callback = iFetchCallback;
    }

    @Override
    public void onSuccess(ArrayList<SFolderEntity> arrayList, String query) {
        // Clearing first stops repeated loads from piling up entries.
        this.playlist.clear();
        // A null query is stored as an empty string.
        SSpotifyPersonalPlaylist.setQuery(this.playlist, query == null ? "" : query);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SFolderEntity entity = (SFolderEntity) it.next();
            SSpotifyPersonalPlaylist sSpotifyPersonalPlaylist = this.playlist;
            sSpotifyPersonalPlaylist.add(new SpotifyPlaylistFolder(SSpotifyPersonalPlaylist.getContext(sSpotifyPersonalPlaylist), SSpotifyPersonalPlaylist.getOptions(this.playlist), entity));
        }
        // The callback gets the same playlist object, not a copy.
        this.callback.onFetch(this.playlist);
    }
}
