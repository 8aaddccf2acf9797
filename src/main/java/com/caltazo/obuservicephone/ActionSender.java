package com.caltazo.obuservicephone;

import com.caltazo.obuservicephone.dataobject.PlaybackInfo;
import com.midero.obuservicebase.action.Action;
import com.midero.obuservicebase.action.ActionCode;
import com.midero.obuservicebase.action.ActionUri;
import com.midero.obuservicebase.action.EqualizerAppAction;
import com.midero.obuservicebase.action.ErrorAction;
import com.midero.obuservicebase.action.PlaybackAppAction;
import com.midero.obuservicebase.action.PlayingTrackChangeAppAction;
import com.midero.obuservicebase.action.PlaylistUpdateAction;
import com.midero.obuservicebase.base.LinkService;
import com.midero.obuservicebase.dataobject.Track;

/**
 * Tells the car what changed on the phone: playback, the playing track, the EQ preset, a playlist,
 * an error.
 */
public class ActionSender {
    public final LinkService service;

    public ActionSender(LinkService service) {
        this.service = service;
    }

    public final void send(String path, int code, Action action) {
        action.action = path;
        action.code = code;
        service.sendMessage(action);
    }

    /**
     * @param path the media uri of the playing track ("" when there is none)
     */
    public void onPlaybackChange(String path, PlaybackInfo info) {
        PlaybackAppAction action = new PlaybackAppAction();
        action.status = info.playback;
        action.position = info.position;
        action.duration = info.duration;
        action.uri = path;
        action.random = info.random;
        action.repeat = info.repeat;
        send(ActionUri.App.Player.PLAYBACK_CHANGE, ActionCode.OK, action);
    }

    public void onTrackChange(Track track) {
        PlayingTrackChangeAppAction action = new PlayingTrackChangeAppAction();
        action.track = track;
        send(ActionUri.App.Player.PLAYING_TRACK_CHANGE, ActionCode.OK, action);
    }

    public void onEqualizerVocalSelected() {
        send(ActionUri.App.Player.Equalizer.VOCAL, ActionCode.OK, new EqualizerAppAction());
    }

    public void onEqualizerPopSelected() {
        send(ActionUri.App.Player.Equalizer.POP, ActionCode.OK, new EqualizerAppAction());
    }

    public void onEqualizerJazzSelected() {
        send(ActionUri.App.Player.Equalizer.JAZZ, ActionCode.OK, new EqualizerAppAction());
    }

    public void onEqualizerClassicalSelected() {
        send(ActionUri.App.Player.Equalizer.CLASSICAL, ActionCode.OK, new EqualizerAppAction());
    }

    public void onEqualizerRockSelected() {
        send(ActionUri.App.Player.Equalizer.ROCK, ActionCode.OK, new EqualizerAppAction());
    }

    public void onEqualizerDanceSelected() {
        send(ActionUri.App.Player.Equalizer.DANCE, ActionCode.OK, new EqualizerAppAction());
    }

    public void onEqualizerCustomSelected() {
        send(ActionUri.App.Player.Equalizer.CUSTOM, ActionCode.OK, new EqualizerAppAction());
    }

    /**
     * The car is told which playlist changed; it asks for the playlist again.
     */
    public final void onPlaylistChange(String playlistPath) {
        PlaylistUpdateAction action = new PlaylistUpdateAction();
        action.uri = playlistPath;
        send(ActionUri.App.Playlist.NOTIFY_PLAYLIST_CHANGE, ActionCode.OK, action);
    }

    public void onScenarioChange() {
        onPlaylistChange(ActionUri.App.Playlist.UPDATE_SCENARIO);
    }

    public void onMoodChange() {
        onPlaylistChange(ActionUri.App.Playlist.UPDATE_MOOD);
    }

    public void onMusicPlaygroundChange() {
        onPlaylistChange(ActionUri.App.Playlist.UPDATE_MUSIC_PLAYGROUND);
    }

    public void onGuessLikeChange() {
        onPlaylistChange(ActionUri.App.Playlist.UPDATE_GUESS_LIKE);
    }

    public void onHotChange() {
        onPlaylistChange(ActionUri.App.Playlist.UPDATE_HOT);
    }

    public void onMyMusicChange() {
        onPlaylistChange(ActionUri.App.Playlist.UPDATE_MY_MUSIC);
    }

    public void onSearchChange() {
        onPlaylistChange(ActionUri.App.Playlist.UPDATE_SEARCH);
    }

    public void onError(String content) {
        ErrorAction action = new ErrorAction();
        action.msg = content;
        send(ActionUri.App.ERROR, ActionCode.UNKNOWN_ERROR, action);
    }
}
