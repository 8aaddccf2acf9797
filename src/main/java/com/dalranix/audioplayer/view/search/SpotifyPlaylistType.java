/*
 * Maps integer type codes to playlist kinds, and identify returns NONE for any code that no
 * constant uses, for example 5.
 */
package com.dalranix.audioplayer.view.search;

public enum SpotifyPlaylistType {
    PLAYLIST(3),
    ARTIST(7),
    ALBUM(9),
    NONE(-1);

    public int value;

    SpotifyPlaylistType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SpotifyPlaylistType identify(int type) {
        for (SpotifyPlaylistType x : SpotifyPlaylistType.values()) {
            if (x.getValue() == type) return x;
        }
        return SpotifyPlaylistType.NONE;
    }

}
