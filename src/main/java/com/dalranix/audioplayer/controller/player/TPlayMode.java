package com.dalranix.audioplayer.controller.player;

/**
 * The play mode as:
 * <ul>
 * <li>Normal:  Tracks in list order.
 * <li>Shuffle: Random track for next.
 * </ul>
 */
public enum TPlayMode {
    /**
     * Under repeat ONE, index lookups ignore SHUFFLE.
     */
    NORMAL, SHUFFLE
}
