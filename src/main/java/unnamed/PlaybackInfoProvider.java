package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import com.caltazo.obuservicephone.ActionHandler;
import com.caltazo.obuservicephone.StringUtil;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.midero.obuservicebase.action.ActionUri;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's side of the car's actions, through the player's media session: play, pause, skip,
 * random, repeat and seek go to its transport controls; the status and track queries have it
 * publish its state and track again (OBUMigration passes them on to the car); a track uri plays
 * that track; EQ presets go to EqualizerActionHandler, likes and My Music to MusicTrackController.
 */
public class PlaybackInfoProvider extends ActionHandler {
    public final MediaControllerCompat mediaController;
    public final EqualizerActionHandler equalizerHandler;
    public final MusicTrackController trackController;

    public PlaybackInfoProvider(MediaControllerCompat mediaController) {
        this.mediaController = mediaController;
        this.equalizerHandler = new EqualizerActionHandler(mediaController);
        this.trackController = new MusicTrackController(mediaController);
    }

    @Override
    public void onActionReceived(String action, String extra) throws ResourceNotFoundException {
        MediaControllerCompat.TransportControls controls = mediaController.getTransportControls();
        if (action.startsWith(ActionUri.OBU.Player.Equalizer.MODULE_PATH)) {
            equalizerHandler.onActionReceived(action, extra);
        } else if (action.startsWith(ActionUri.OBU.Player.Favorite.MODULE_PATH)) {
            trackController.onActionReceived(action, extra);
        } else if (action.equals(ActionUri.OBU.Player.PLAY)) {
            controls.play();
        } else if (action.equals(ActionUri.OBU.Player.PAUSE)) {
            controls.pause();
        } else if (action.equals(ActionUri.OBU.Player.NEXT)) {
            controls.skipToNext();
        } else if (action.equals(ActionUri.OBU.Player.PREVIOUSE)) {
            controls.skipToPrevious();
        } else if (action.equals(ActionUri.OBU.Player.RANDOM)) {
            controls.sendCustomAction(SMusicPlayerService.SESSION_ACTION_TOGGLE_RANDOM, new Bundle());
        } else if (action.equals(ActionUri.OBU.Player.REPEAT)) {
            controls.sendCustomAction(SMusicPlayerService.SESSION_ACTION_TOGGLE_REPEAT, new Bundle());
        } else if (action.equals(ActionUri.OBU.Player.SEEK)) {
            try {
                controls.seekTo(new JSONObject(extra).getLong("position"));
            } catch (JSONException e) {
                throw new ResourceNotFoundException("seek without a position: " + extra);
            }
        } else if (action.equals(ActionUri.OBU.Player.GET_PLAYBACK)) {
            controls.sendCustomAction(SMusicPlayerService.SESSION_ACTION_UPDATE_PLAYBACK_STATE, new Bundle());
        } else if (action.equals(ActionUri.OBU.Player.GET_PLAYING_TRACK_INFO)) {
            controls.sendCustomAction(SMusicPlayerService.SESSION_ACTION_REQUIRE_PLAYING_TRACK_DATA, new Bundle());
        } else if (action.startsWith(ActionUri.OBU.TRACKS + ActionUri.OBU.Playlist.MODULE_PATH + "/")) {
            controls.playFromMediaId(toMediaId(action), new Bundle());
        } else {
            throw new ResourceNotFoundException("unknown action: " + action);
        }
    }

    /**
     * "/tracks/playlist/N&lt;folder path&gt;/&lt;sourceId&gt;" plays as "&lt;folder path&gt;/&lt;sourceId&gt;".
     */
    public final String toMediaId(String trackUri) {
        String mediaId = StringUtil.replaceEmptyIfExist(trackUri, ActionUri.OBU.TRACKS);
        for (String playlistPath : ActionUri.OBU.Playlist.PLAYLIST_PATH_ARRAY) {
            mediaId = StringUtil.replaceEmptyIfExist(mediaId, playlistPath);
        }
        return mediaId;
    }
}
