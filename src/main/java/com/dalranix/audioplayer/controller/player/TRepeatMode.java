package com.dalranix.audioplayer.controller.player;

/**
 * The repeat mode:
 * <ul>
 * <li>ONE: Replay the track.
 * <li>ALL: Replay the list when it reach end.
 * </ul>
 */
public enum TRepeatMode {
    /**
     * ALL wraps around both forward and backward, and neither mode stops at the end.
     */
    ONE, ALL
}
