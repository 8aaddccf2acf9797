package com.caltazo.obuservicephone;

import com.torremex.util.log.Logger;
import com.midero.obuservicebase.dataobject.Playlist;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

/**
 * The six playlists the car shows ("/playlist/0" to "/playlist/5"), a page (0 first) at a time.
 */
public abstract class PlaylistStorage {
    public final Logger logger;

    public PlaylistStorage(Logger logger) {
        this.logger = logger;
    }

    /**
     * @return the first page of the six playlists, in the order of their numbers
     */
    public abstract Playlist[] getAllPlaylist() throws ResourceNotFoundException;

    public abstract Playlist getScenario(int page) throws ResourceNotFoundException;

    public abstract Playlist getMood(int page) throws ResourceNotFoundException;

    public abstract Playlist getMusicPlayground(int page) throws ResourceNotFoundException;

    public abstract Playlist getGuessLike(int page) throws ResourceNotFoundException;

    public abstract Playlist getHot(int page) throws ResourceNotFoundException;

    public abstract Playlist getMyMusic(int page) throws ResourceNotFoundException;

    public void onRelease() {
    }

    public final void close() {
        onRelease();
    }
}
