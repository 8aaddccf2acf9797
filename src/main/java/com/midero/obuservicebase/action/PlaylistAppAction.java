package com.midero.obuservicebase.action;

import com.midero.obuservicebase.dataobject.Playlist;

/**
 * Carries a single {@link Playlist}; {@link AllPlaylistAppAction} carries all of them.
 */
public class PlaylistAppAction extends Action {
    /**
     * A single playlist, serialized in full inside the message.
     */
    public Playlist playlist;
}
