package com.midero.obuservicebase.action;

import com.midero.obuservicebase.dataobject.Track;

/**
 * Sent to the App when the currently playing track changes.
 */
public class PlayingTrackChangeAppAction extends Action {
    /**
     * The full Track object goes with the message, not just an identifier.
     */
    public Track track;
}
