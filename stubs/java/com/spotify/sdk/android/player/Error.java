/*
 * Stand-in for the old Spotify Android player SDK (not served): a player error.
 */
package com.spotify.sdk.android.player;

public enum Error {
    UNKNOWN
}
