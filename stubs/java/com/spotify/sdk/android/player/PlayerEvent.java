/*
 * Stand-in for the old Spotify Android player SDK (not served): events a player reports.
 */
package com.spotify.sdk.android.player;

public enum PlayerEvent {
    kSpPlaybackNotifyPlay,
    kSpPlaybackNotifyPause,
    kSpPlaybackNotifyTrackChanged,
    kSpPlaybackNotifyAudioDeliveryDone,
    kSpPlaybackNotifyLostPermission,
    kSpPlaybackEventAudioFlush
}
