package com.midero.obuservicebase.action;

/**
 * Notifies the App that a playlist changed; {@link #uri} names the playlist path,
 * one of the {@link ActionUri.App.Playlist} paths.
 */
public class PlaylistUpdateAction extends Action {
    /**
     * Sent in addition to the inherited action path, so the message carries two paths.
     */
    public String uri;
}
