/*
 * Names the kind of a track collection: a playlist, an album, or neither.
 */
package com.dalranix.audioplayer.api.spotify;

public enum TPlaylistType {
    PLAYLIST, ALBUM, NONE
}
