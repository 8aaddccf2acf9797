package org.cybergarage.upnp.std.av.player;

/**
 * This enum has playing way.<br>
 * The playing way means:
 * <li>shuffle</li>
 * <li>normal</li>
 */
public enum PlayMode {
    /**
     * Only getNextIndex reads the play mode; previous-track selection ignores it.
     */
    NORMAL,
    SHUFFLE,
}
