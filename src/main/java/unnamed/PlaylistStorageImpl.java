/*
 * Supplies six recommendation playlists to the PlaylistStorage base. Each category getter reads
 * that category's current path state from RecommendPathManager and passes it, with its own key
 * prefix, to loadPlaylist, which fetches the tracks through SAPI and pages them with
 * PlaylistPaging. getAllPlaylist builds page 0 of every category in one array.
 */
package unnamed;

import com.torremex.util.log.NativeLogger;
import com.caltazo.obuservicephone.PlaylistStorage;
import com.caltazo.obuservicephone.StringResource;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.SFolder;
import com.midero.obuservicebase.dataobject.Playlist;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

public class PlaylistStorageImpl extends PlaylistStorage {
    public final StringResource stringResource;
    public final RecommendPathManager config;

    public PlaylistStorageImpl(RecommendPathManager config, StringResource stringResource) {
        super(new NativeLogger());
        this.config = config;
        this.stringResource = stringResource;
    }

    /**
     * Fetches the tracks for state.path, takes the folder's own title when state.changed is true
     * and the stored state.title otherwise, and builds the requested page keyed by the prefix
     * followed directly by the path. For example, prefix "/playlist/1" and path "p" give the key
     * "/playlist/1p".
     */
    public final Playlist loadPlaylist(String keyPrefix, RecommendPathManager.PathState state, int page) throws ResourceNotFoundException {
        SFolder track = SAPI.getTracksByFolderPath(state.path);
        String title = state.changed ? track.folderEntity.getTitle() : state.title;
        return PlaylistPaging.buildPlaylistPage(track, title,keyPrefix + state.path, page);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public Playlist[] getAllPlaylist() throws ResourceNotFoundException {
        // The array follows the key prefixes 0 to 5. An exception from any category aborts the
        // whole call; my-music failures arrive as RuntimeException, not ResourceNotFoundException.
        return new Playlist[]{
                getScenario(0),
                getMood(0),
                getMusicPlayground(0),
                getGuessLike(0),
                getHot(0),
                getMyMusic(0)
        };
    }

    @Override
    public Playlist getGuessLike(int page) throws ResourceNotFoundException {
        return loadPlaylist("/playlist/3", config.getGuessLikeState(), page);
    }

    @Override
    public Playlist getHot(int page) throws ResourceNotFoundException {
        return loadPlaylist("/playlist/4", config.getHotState(), page);
    }

    @Override
    public Playlist getMood(int page) throws ResourceNotFoundException {
        return loadPlaylist("/playlist/1", config.getMoodState(),  page);
    }

    @Override
    public Playlist getMusicPlayground(int page) throws ResourceNotFoundException {
        // The music playground category reads the genre path state.
        return loadPlaylist("/playlist/2", config.getGenreState(), page);
    }

    @Override
    public Playlist getMyMusic(int page) {
        // This override declares no checked exception, so any failure, including
        // ResourceNotFoundException, is rethrown wrapped in a RuntimeException.
        try {
            return loadPlaylist("/playlist/5", config.getMyMusicState(), page);
        } catch (Exception e) {
            throw new RuntimeException("PlaylistStorageImpl.getMyMusicPath failed", e);
        }
    }

    @Override
    public Playlist getScenario(int page) throws ResourceNotFoundException {
        return loadPlaylist("/playlist/0",  config.getScenarioState(), page);
    }
}
