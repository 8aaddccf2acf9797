/*
 * Plays a streamed track through one MediaPlayer with an attached equalizer and reports state
 * changes to a callback. setMusic rebuilds the player and asks the track to fetch its stream URL.
 * setUriAndPrepare, also reachable through prepareFrom, loads a URL and prepares asynchronously.
 * The prepared flag, mirrored into sPrepared, gates the calls into the player, while playing
 * records the wish to play. A start or pause before preparation is therefore remembered and
 * applied once buffering or a seek completes. The constructor runs reset, which creates the player
 * and equalizer that every other method uses.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.SurfaceHolder;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.player.renderer.IPlayerConstants;
import com.dalranix.audioplayer.controller.player.renderer.PlayerStateCallback;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

public class RadioRenderer extends SRenderer
        implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Display surface, kept so that each new player built in reset is given the same display.
     */
    public SurfaceHolder surfaceHolder = null;
    public MediaPlayer mediaPlayer = null;
    /**
     * True only while the player may serve position, duration and transport calls. reset, release
     * and seekTo clear it. A full buffer, a completed seek or setPrepared set it again.
     */
    public boolean prepared = false;
    /**
     * Requested play state, separate from preparation; a full buffer or a completed seek starts
     * the player when this is true.
     */
    public boolean playing = false;
    public boolean hasError = false;

    public STrack currentTrack = null;

    public int volume = IPlayerConstants.VOLUME_DEFAULT;
    public Equalizer equalizer = null;
    /**
     * Last preset applied, replayed on the fresh equalizer that reset creates.
     */
    private TEqualizerPreset equalizerPreset = null;

    /**
     * Position recorded on the last partial buffering update while playing, or -1 when none; used
     * to detect stalls and as the reported position while not prepared.
     */
    public int lastPosition = -1;

    public RadioRenderer(Context context, PlayerStateCallback stateCallback) {
        super(context, stateCallback);
        this.reset();
    }

    /**
     * Static accessors that give callers holding a renderer its current track and play state.
     */
    public static STrack trackOf(RadioRenderer renderer) {
        return renderer.currentTrack;
    }

    public static boolean playingOf(RadioRenderer renderer) {
        return renderer.playing;
    }

    @Override
    public int getCurrentPosition() {
        if (prepared) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            // Negative player positions are reported as 0.
            return currentPosition <= 0 ? 0 : currentPosition;
        }
        // When not prepared, returns the position recorded during buffering, which is -1 after
        // reset.
        return lastPosition != -1 ? lastPosition : -1;
    }

    @Nullable
    @Override
    public STrack getCurrentTrack() {
        return currentTrack;
    }

    @Override
    public int getCurrentVolume() {
        return volume;
    }

    @Override
    public int getDuration() {
        // -1 means no duration is known yet.
        return prepared ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // A full buffer marks the player prepared and starts it if play was requested earlier; a
        // start() before preparation only sets playing, and playback actually begins here.
        if (percent == 100) {
            prepared = sPrepared = true;
            if (playing && !mp.isPlaying()) {
                mp.start();
            }
            stateCallback.onPlaybackStateChange();
        } else {
            // Partial updates while prepared and playing compare the position with the one from
            // the previous update: equal means stalled and is reported as buffering, different
            // means progress.
            if (prepared && playing) {
                // position unchanged since the last update means playback is stalled
                if (lastPosition == mp.getCurrentPosition()) {
                    stateCallback.onBuffering();
                } else {
                    stateCallback.onPlaybackStateChange();
                }
                // Recorded after the comparison so that the next update compares against this one.
                lastPosition = mp.getCurrentPosition();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Finish is reported only when prepared, so completion of an unprepared player raises no
        // event.
        if (prepared) {
            stateCallback.onFinish();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false for -38 lets MediaPlayer go on to call onCompletion, which reports
        // finish only if prepared; any other code is reported as an unknown error and marked
        // handled.
        switch (what) {
            case -38:
                // left unhandled
                return false;
            default:
                stateCallback.onError(context.getString(R.string.playerError_unknownError));
                return true;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // A completed seek makes the player usable again and resumes playback if play is still
        // requested.
        prepared = sPrepared = true;
        if (playing) {
            mp.start();
        }
        stateCallback.onPlaybackStateChange();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (surfaceHolder != null) {
            surfaceHolder.setFixedSize(width, height);
        }
    }

    @Override
    public void pause() {
        // Pausing before preparation only clears playing, so a later full buffer or seek will not
        // auto-start.
        if (prepared) {
            mediaPlayer.pause();
        }
        playing = false;
    }

    @Override
    public void release() {
        // Releases the player and equalizer; until reset builds new ones, both fields refer to
        // released objects.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.release();
        equalizer.release();
        playing = false;
        prepared = sPrepared = false;
        hasError = false;
        currentTrack = null;
        surfaceHolder = null;
    }

    @Override
    public void reload() {
        // A reload is a seek to the start, so it does nothing unless prepared.
        seekTo(0L);
    }

    @Override
    public void reset() {
        prepared = sPrepared = false;
        hasError = false;
        currentTrack = null;
        lastPosition = -1;
        // The constructor's first call finds no player; later calls stop and release the old
        // player with its equalizer.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            equalizer.release();
        }
        // Every reset builds a new player. The listeners, the display and the stored volume are
        // applied to it again.
        this.mediaPlayer = new MediaPlayer();
        mediaPlayer.seekTo(0);
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        setVolume(volume);

        // A fresh equalizer with priority 0 is tied to the new player's audio session, and the
        // saved preset is replayed on it.
        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        equalizer.setEnabled(true);
        if (equalizerPreset != null) {
            setEqualizer(equalizerPreset);
        }
    }

    @Override
    public void seekTo(long time) {
        // Ignored when not prepared. prepared stays false and buffering is reported until
        // onSeekComplete sets it again. time is cast to int milliseconds, so values beyond int
        // range wrap.
        if (prepared) {
            prepared = sPrepared = false;
            stateCallback.onBuffering();
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public void setEqualizer(TEqualizerPreset preset) {
        // Saved before the bands are set so that reset can replay it.
        equalizerPreset = preset;
        // Each preset sets bands 0 to 4 in decibels, converted and clamped by toBandLevel, and
        // unlisted presets set every band to 0; a null preset throws NullPointerException here.
        switch (preset) {
            case CLASSICAL:
                equalizer.setBandLevel((short) 0, toBandLevel(0));
                equalizer.setBandLevel((short) 1, toBandLevel(0));
                equalizer.setBandLevel((short) 2, toBandLevel(0));
                equalizer.setBandLevel((short) 3, toBandLevel(-7.2));
                equalizer.setBandLevel((short) 4, toBandLevel(-9.6));
                break;
            case DANCE:
                equalizer.setBandLevel((short) 0, toBandLevel(7.2));
                equalizer.setBandLevel((short) 1, toBandLevel(0));
                equalizer.setBandLevel((short) 2, toBandLevel(-5.6));
                equalizer.setBandLevel((short) 3, toBandLevel(-7.2));
                equalizer.setBandLevel((short) 4, toBandLevel(0));
                break;
            case POP:
                equalizer.setBandLevel((short) 0, toBandLevel(4.8));
                equalizer.setBandLevel((short) 1, toBandLevel(8));
                equalizer.setBandLevel((short) 2, toBandLevel(0));
                equalizer.setBandLevel((short) 3, toBandLevel(-2.4));
                equalizer.setBandLevel((short) 4, toBandLevel(-1.6));
                break;
            case ROCK:
                equalizer.setBandLevel((short) 0, toBandLevel(4.8));
                equalizer.setBandLevel((short) 1, toBandLevel(-8));
                equalizer.setBandLevel((short) 2, toBandLevel(4));
                equalizer.setBandLevel((short) 3, toBandLevel(11.2));
                equalizer.setBandLevel((short) 4, toBandLevel(11.2));
                break;
            case OPERA:
                equalizer.setBandLevel((short) 0, toBandLevel(-9.6));
                equalizer.setBandLevel((short) 1, toBandLevel(-4));
                equalizer.setBandLevel((short) 2, toBandLevel(11.2));
                equalizer.setBandLevel((short) 3, toBandLevel(13));
                equalizer.setBandLevel((short) 4, toBandLevel(13.8));
                break;
            case JAZZ:
                equalizer.setBandLevel((short) 0, toBandLevel(0));
                equalizer.setBandLevel((short) 1, toBandLevel(5.6));
                equalizer.setBandLevel((short) 2, toBandLevel(5.6));
                equalizer.setBandLevel((short) 3, toBandLevel(2.4));
                equalizer.setBandLevel((short) 4, toBandLevel(2.4));
                break;
            default:
                equalizer.setBandLevel((short) 0, toBandLevel(0));
                equalizer.setBandLevel((short) 1, toBandLevel(0));
                equalizer.setBandLevel((short) 2, toBandLevel(0));
                equalizer.setBandLevel((short) 3, toBandLevel(0));
                equalizer.setBandLevel((short) 4, toBandLevel(0));
                break;
        }
    }

    @Override
    public void setMusic(STrack track) {
        try {
            // The reset stops the previous stream so the new URL goes to a clean player. Buffering
            // is reported at once because preparation starts only once a URL reaches
            // setUriAndPrepare.
            this.reset();
            this.currentTrack = track;
            stateCallback.onBuffering();
            track.fetchStreamUrl(new RadioStreamUrlCallback(this, track));
        } catch (Exception e) {
            // Any failure here sets hasError, is logged, and is reported through the state callback.
            hasError = true;
            Log.e("SRadioRenderer", "setUri: error occurred " + e.getMessage());
            stateCallback.onError(context.getString(R.string.playerError_unknownError));
        }
    }

    public static void prepareFrom(RadioRenderer renderer, String url) {
        renderer.setUriAndPrepare(url);
    }

    /**
     * Sets only this renderer's prepared flag, not sPrepared, and returns the value passed in.
     */
    public static boolean setPrepared(RadioRenderer renderer, boolean prepared) {
        renderer.prepared = prepared;
        return prepared;
    }

    @Override
    public void setVideoView(SurfaceHolder video) {
        super.setVideoView(video);
        try {
            // The holder is stored before setDisplay, so even when setDisplay fails the next reset
            // still applies it.
            surfaceHolder = video;
            mediaPlayer.setDisplay(surfaceHolder);
        } catch (Exception ignored) {}
    }

    @Override
    public void setVolume(@IntRange(from = IPlayerConstants.VOLUME_MIN, to = IPlayerConstants.VOLUME_MAX) int volume) {
        // Clamps to the volume range, then sets both channels to volume / VOLUME_MAX as a float
        // gain; a volume of half VOLUME_MAX gives 0.5.
        if (volume > IPlayerConstants.VOLUME_MAX) {
            volume = IPlayerConstants.VOLUME_MAX;
        }
        if (volume < IPlayerConstants.VOLUME_MIN) {
            volume = IPlayerConstants.VOLUME_MIN;
        }
        this.volume = volume;
        float value = (float) volume / IPlayerConstants.VOLUME_MAX;
        mediaPlayer.setVolume(value, value);
    }

    @Override
    public void start() {
        // Before preparation this only records the wish to play; onBufferingUpdate or
        // onSeekComplete starts the player later.
        if (prepared) {
            mediaPlayer.start();
        }
        playing = true;
    }

    @Override
    public void stop() {
        if (prepared) {
            mediaPlayer.pause();
        }
        playing = false;
    }

    public final short toBandLevel(double db) {
        final short minimumEqualizer = equalizer.getBandLevelRange()[0];
        final short maximumEqualizer = equalizer.getBandLevelRange()[1];
        // Converts decibels to the equalizer's millibel units and clamps to the device's band
        // range; 7.2 dB becomes 720, and 13.8 dB becomes 1380 unless the range maximum is lower.
        // The final cast truncates toward zero.
        double curEqualizer = db * 100;
        if (curEqualizer > maximumEqualizer) {
            curEqualizer = maximumEqualizer;
        } else if (curEqualizer < minimumEqualizer) {
            curEqualizer = minimumEqualizer;
        }
        return (short) curEqualizer;
    }

    public final void setUriAndPrepare(String url) {
        try {
            mediaPlayer.setDataSource(this.context, Uri.parse(HostSetting.rewrite(url)));
            // The prepared listener is attached before prepareAsync so it is in place when
            // preparation finishes. Any failure here sets hasError and is logged and reported.
            mediaPlayer.setOnPreparedListener(new RadioPreparedListener(this));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            hasError = true;
            Crashlytics.logException(new Exception("setUri: error occurred Uri: " + url + " ", e));
            stateCallback.onError(context.getString(R.string.playerError_unknownError));
        }
    }
}
