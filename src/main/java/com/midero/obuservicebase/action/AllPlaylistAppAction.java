/*
 * Action whose body is an array of playlists, sent alongside the inherited code, path and session
 * id.
 */
package com.midero.obuservicebase.action;

import com.midero.obuservicebase.dataobject.Playlist;

public class AllPlaylistAppAction extends Action {
    public Playlist[] playlists;
}
