package com.midero.obuservicebase.action;

/**
 * Status values of the playback.
 */
public interface Playback {
    /**
     * These strings are the values actually exchanged, so changing one breaks the peer.
     */
    String NO_MEDIA = "NO_MEDIA";
    String BUFFERING = "BUFFERING";
    String PLAYING = "PLAYING";
    String PAUSED = "PAUSED";
}
