/*
 * Plain holder of a player's duration, position, playback text and random and repeat flags.
 */
package com.caltazo.obuservicephone.dataobject;

@SuppressWarnings("unused")
public class PlaybackInfo {

    public int duration;
    public int position;
    public String playback;
    public boolean random;
    public boolean repeat;
}
