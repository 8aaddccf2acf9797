package org.cybergarage.upnp.std.av.player;

/**
 * This enum has method when the playing list is finished.<br>
 */
public enum RepeatMode {
    /**
     * nothing to do when list is finished.<br>
     */
    NONE,

    /**
     * the playing item will be not changed, so repeatedly play that track item.<br>
     */
    REPEAT_ONE,

    /**
     * repeat the playing item, If the list is finished, so go to the first item in the list and restart to play it.<br>
     */
    REPEAT_ALL
}
