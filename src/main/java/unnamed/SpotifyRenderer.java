/*
 * Plays tracks through the Spotify SDK player behind the app's renderer interface and reports to
 * the state callback. Three flags drive it: playing is what the caller wants, loading is set while
 * a token refresh, track load or seek is in flight, and pendingTrackChange records a setMusic that
 * arrived during loading. Playback events refresh the cached metadata and state, clear loading and
 * set sPrepared, then replay a deferred track or report the change. The player is created in the
 * constructor, or through a refresh callback when the token must be refreshed first.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.controller.player.renderer.IPlayerConstants;
import com.dalranix.audioplayer.controller.player.renderer.PlayerStateCallback;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.spotify.sdk.android.player.Config;
import com.spotify.sdk.android.player.ConnectionStateCallback;
import com.spotify.sdk.android.player.Connectivity;
import com.spotify.sdk.android.player.Error;
import com.spotify.sdk.android.player.Metadata;
import com.spotify.sdk.android.player.PlaybackState;
import com.spotify.sdk.android.player.Player;
import com.spotify.sdk.android.player.PlayerEvent;
import com.spotify.sdk.android.player.Spotify;
import com.spotify.sdk.android.player.SpotifyPlayer;

public class SpotifyRenderer extends SRenderer
    implements Player.NotificationCallback, ConnectionStateCallback {
    /**
     * Last metadata read from the player, refreshed on each playback event; null until the first
     * one.
     */
    public Metadata metadata;
    public PlaybackState playbackState;
    public SpotifyPlayer player;
    /**
     * Wall-clock ms when play was last reported, or -1 when not timing; getCurrentPosition adds
     * the time elapsed since then to the last reported position.
     */
    public long playStartTime;
    public STrack currentTrack;
    /**
     * Set when setMusic is called during loading; the audio-flush event then calls setMusic again
     * with the latest currentTrack.
     */
    public boolean pendingTrackChange;
    public boolean playing;
    public boolean loading;
    /**
     * One operation callback is shared by every player call.
     */
    public final Player.OperationCallback operationCallback = new SpotifyOperationCallback(this);

    public SpotifyRenderer(Context context, PlayerStateCallback callback) {
        super(context, callback);

        // When the stored token must be refreshed first, the renderer is marked loading and not
        // prepared, and the refresh callback continues the setup.
        if (SSpotify.isTokenRefreshNeeded()) {
            loading = true;
            sPrepared = false;
            SSpotify.refreshToken(null, new RendererPrepareCallback(this, context));
        } else {
            initPlayer(context);
        }
    }

    /**
     * Static helpers that let the callback classes reach this renderer's state and methods.
     */
    public static void setLoading(SpotifyRenderer renderer, boolean loading) {
        renderer.loading = loading;
    }

    public static SpotifyPlayer getPlayer(SpotifyRenderer renderer) {
        return renderer.player;
    }

    public static Player.OperationCallback getOperationCallback(SpotifyRenderer renderer) {
        return renderer.operationCallback;
    }

    public static void initPlayer(SpotifyRenderer renderer, Context context) {
        renderer.initPlayer(context);
    }

    public static boolean isPendingTrackChange(SpotifyRenderer renderer) {
        return renderer.pendingTrackChange;
    }

    public static STrack getTrack(SpotifyRenderer renderer) {
        return renderer.currentTrack;
    }

    public static boolean getPlaying(SpotifyRenderer renderer) {
        return renderer.playing;
    }

    public static PlaybackState getPlaybackState(SpotifyRenderer renderer) {
        return renderer.playbackState;
    }

    public static Connectivity connectivityOf(SpotifyRenderer renderer, Context context) {
        return renderer.connectivityOf(context);
    }

    public final void initPlayer(Context context) {
        final Config playerConfig = new Config(context,
                SUserModel.getUser().getSpotifyToken(), context.getString(R.string.spotify_clientId));

        // Only the first call creates a player; later calls keep the existing player and its
        // state.
        if (player == null) {
            player = Spotify.getPlayer(playerConfig, this, new SpotifyInitObserver(this, context));
            playbackState = null;
            playing = false;
            // -1 means no play start time has been recorded.
            playStartTime = -1;
        }
    }

    @Override
    public void pause() {
        // The flag is cleared even when no player exists yet, so a later start decides whether to
        // play.
        playing = false;
        if (player != null) {
            player.pause(operationCallback);
        }
    }

    @Override
    public void start() {
        // The intent is recorded first; during loading start returns early, and the audio-flush
        // event pauses only when playing is false.
        playing = true;
        if (loading) {
            return;
        }

        // Resumes only when the player already holds the requested track, that is when playback
        // state is known and the metadata URI equals the track's stream URL; otherwise the track
        // is loaded again through setMusic.
        if (currentTrack != null
                && playbackState != null
                && !TextUtils.isEmpty(metadata.currentTrack.uri)
                && metadata.currentTrack.uri.equals(currentTrack.m_streamUrl)) {

            player.resume(operationCallback);
            stateCallback.onPlaybackStateChange();
        } else {
            // With no track set, start only records the intent to play.
            if (currentTrack != null) {
                setMusic(currentTrack);
            }
        }
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void seekTo(long l) {
        // A seek is handled like a load: mark loading, pause, report buffering, seek, then resume
        // or report the paused state.
        loading = true;
        sPrepared = false;
        player.pause(operationCallback);
        stateCallback.onBuffering();

        // The position is narrowed from long to int for the SDK call.
        player.seekToPosition(operationCallback, (int) (long) l);
        if (!playing) {
            stateCallback.onPlaybackStateChange();
        } else {
            player.resume(operationCallback);
        }

        // Timing restarts at the next play event.
        playStartTime = -1;
    }

    @Override
    public void setMusic(STrack track) {
        // The track is stored before the loading check, so several calls during one load collapse
        // to the last track.
        currentTrack = track;
        if (loading) {
            pendingTrackChange = true;
            return;
        }

        loading = true;
        sPrepared = false;
        player.pause(operationCallback);
        stateCallback.onBuffering();

        // The stream URL is fetched asynchronously, and PlaybackUrlCallback continues the load.
        loadTrackStream(track);
    }

    @Override
    public int getCurrentVolume() {
        // Volume is not controlled here: the maximum is always reported and setVolume ignores its
        // argument.
        return IPlayerConstants.VOLUME_MAX;
    }

    @Override
    public void setVolume(@IntRange(from = IPlayerConstants.VOLUME_MIN, to = IPlayerConstants.VOLUME_MAX) int l) {
    }

    @Override
    public void setEqualizer(TEqualizerPreset l) {
        // Only the STANDARD preset is accepted; any other preset throws.
        if (l != TEqualizerPreset.STANDARD) {
            throw new UnsupportedOperationException("Spotify renderer not support equalizer");
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void reload() {
        // Reload restarts the current track by seeking to 0.
        player.seekToPosition(operationCallback, 0);
    }

    @Override
    public int getCurrentPosition() {
        // Reports 0 before any playback event.
        if (playbackState == null) {
            return 0;
        }

        int current = 0;
        int postTime = 0;
        // While timing, elapsed ms since play start are added; for example a reported position of
        // 30000 with play started 2500 ms ago gives 32500.
        if (playStartTime > 0) {
            long now = System.currentTimeMillis();
            postTime = (int) (now - playStartTime);
        }

        // When the player's track differs from currentTrack, the position stays 0.
        if (currentTrack != null && !TextUtils.isEmpty(metadata.currentTrack.uri)
                && metadata.currentTrack.uri.equals(currentTrack.m_streamUrl)) {
            // get current position by playback state.
            current = (int) playbackState.positionMs + (int) postTime;
        }
        return current;
    }

    @Nullable
    @Override
    public STrack getCurrentTrack() {
        return currentTrack;
    }

    @Override
    public int getDuration() {
        // Duration is the player's current track length in ms, or 0 while state or metadata is
        // missing.
        if (playbackState == null || metadata == null || metadata.currentTrack == null) {
            return 0;
        }
        return (int) metadata.currentTrack.durationMs;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        if (player != null) {
            // Pauses only if the SDK reports playing, then detaches both callbacks before shutting
            // the player down.
            if (playbackState != null && playbackState.isPlaying) {
                player.pause(operationCallback);
            }
            player.removeConnectionStateCallback(this);
            player.removeNotificationCallback(this);
            player.shutdown();
        }

        // destroyPlayer runs even when no player was created.
        Spotify.destroyPlayer(this);
    }

    @Override
    public void onPlaybackEvent(PlayerEvent playerEvent) {
        try {
            // Metadata and state are read before the switch, so the getters see the latest values.
            metadata = player.getMetadata();
            playbackState = player.getPlaybackState();
            if (playStartTime > 0) {
                playStartTime = System.currentTimeMillis();
            }
            switch (playerEvent) {
                // Audio flush ends a load or seek: loading is cleared and the renderer marked
                // prepared, the player is paused if play is no longer wanted, then a deferred
                // track is loaded or the state is reported.
                case kSpPlaybackEventAudioFlush:
                    loading = false;
                    sPrepared = true;

                    if (!playing) {
                        player.pause(operationCallback);
                    }

                    if (pendingTrackChange) {
                        pendingTrackChange = false;
                        setMusic(currentTrack);
                        // Returns without reporting state; the new load reports buffering instead.
                        return;
                    }
                    stateCallback.onPlaybackStateChange();
                    break;
                case kSpPlaybackNotifyPause:
                    // A pause stops the position timing.
                    playStartTime = -1l;
                    break;
                case kSpPlaybackNotifyAudioDeliveryDone:
                    stateCallback.onFinish();
                    break;
                case kSpPlaybackNotifyTrackChanged:
                    if (playing) {
                        Handler h = new Handler(Looper.getMainLooper());
                        // While playing, ResumePlaybackTask is posted on the main thread one
                        // second after a track change.
                        h.postDelayed(new ResumePlaybackTask(this), 1000);
                    }
                    break;
                case kSpPlaybackNotifyPlay:
                    loading = false;
                    sPrepared = true;
                    // A play event starts timing, then reports the state change and sendAction.
                    playStartTime = System.currentTimeMillis();
                    stateCallback.onPlaybackStateChange();
                    stateCallback.sendAction();
                    break;
                case kSpPlaybackNotifyLostPermission:
                    // Stop by other event will call this step
                    if (!loading) {
                        playing = false;
                        stateCallback.onPlaybackStateChange();
                        stateCallback.onError(context.getString(R.string.playerError_spotifyStopByOtherDevice));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception while handling an event is wrapped and logged, not rethrown to the
            // SDK.
            Crashlytics.logException(new RuntimeException("Spotify player catch event failed", e));
        }
    }

    @Override
    public void onPlaybackError(Error error) {
        // An error stops timing, ends loading and marks the renderer prepared so later calls are
        // not deferred, then reports a generic error.
        playStartTime = -1l;
        loading = false;
        sPrepared = true;
        stateCallback.onError(context.getString(R.string.playerError_unknownError));
    }

    /**
     * The login and connection callbacks do nothing.
     */
    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onLoggedOut() {
    }

    @Override
    public void onLoginFailed(Error error) {
    }

    @Override
    public void onTemporaryError() {
    }

    @Override
    public void onConnectionMessage(String s) {
    }

    /**
     * Maps the active network type to SDK connectivity; no active network, or one not connected,
     * gives OFFLINE.
     */
    public final Connectivity connectivityOf(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return Connectivity.fromNetworkType(activeNetwork.getType());
        } else {
            return Connectivity.OFFLINE;
        }
    }

    public final void loadTrackStream(final STrack track) {
        track.fetchStreamUrl(new PlaybackUrlCallback(this));
    }
}
