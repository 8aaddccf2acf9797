/*
 * Stand-in for the old Spotify Android player SDK (not served): what a player holds (the current track and its
 * length).
 */
package com.spotify.sdk.android.player;

public class Metadata {
    public final Track currentTrack;

    public Metadata(Track currentTrack) {
        this.currentTrack = currentTrack;
    }

    public static class Track {
        public final String uri;
        public final long durationMs;

        public Track(String uri, long durationMs) {
            this.uri = uri;
            this.durationMs = durationMs;
        }
    }
}
