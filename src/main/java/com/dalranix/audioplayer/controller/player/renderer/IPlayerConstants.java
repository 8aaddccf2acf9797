/*
 * Player constants: -1 marks an invalid position or time, and volume runs from 1 to 36.
 */
package com.dalranix.audioplayer.controller.player.renderer;

public interface IPlayerConstants {
    int INVALID_POSITION = -1;
    int INVALID_TIME     = -1;
    int VOLUME_MIN       = 1;
    int VOLUME_DEFAULT   = 36;
    int VOLUME_MAX       = 36;
    int VOLUME_SLIGHT    = VOLUME_MAX / 3;

    int BUFFERING_COMPELETE = 100;
}
