package com.midero.obuservicebase.action;

/**
 * Playback status sent to the App.
 */
public class PlaybackAppAction extends Action {
    /**
     * One of the {@link com.midero.obuservicebase.action.Playback} values:
     * {@link com.midero.obuservicebase.action.Playback#BUFFERING} <br>
     * {@link com.midero.obuservicebase.action.Playback#PLAYING} <br>
     * {@link com.midero.obuservicebase.action.Playback#PAUSED} <br>
     * {@link com.midero.obuservicebase.action.Playback#NO_MEDIA} <br>
     */
    public String status;
    /**
     * Sent as given. No unit conversion happens here, and both values must fit in an int.
     */
    public int position;
    public int duration;
    public String uri;
    public boolean random;
    public boolean repeat;
}
