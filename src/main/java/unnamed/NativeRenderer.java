package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.player.renderer.IPlayerConstants;
import com.dalranix.audioplayer.controller.player.renderer.PlayerStateCallback;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

/**
 * Renderer of local, DLNA, YouTube-stream and Spotify-preview tracks through Android's MediaPlayer,
 * with an Equalizer on the player's audio session. playing records whether playback was requested,
 * and prepared gates every call into the player, so a start before preparation is applied by
 * MediaPrepareListener.
 */
public class NativeRenderer extends SRenderer
        implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public MediaPlayer mediaPlayer = null;
    public Equalizer equalizer = null;
    public SurfaceHolder surfaceHolder = null;
    public STrack track = null;
    public boolean prepared = false;
    public boolean playing = false;
    public int volume = IPlayerConstants.VOLUME_DEFAULT;
    private TEqualizerPreset equalizerPreset = null;

    public NativeRenderer(Context context, PlayerStateCallback stateCallback) {
        super(context, stateCallback);
        reset();
    }

    public static boolean setPrepared(NativeRenderer renderer, boolean prepared) {
        renderer.prepared = prepared;
        return prepared;
    }

    public static boolean isPlayingFor(NativeRenderer renderer) {
        return renderer.playing;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? Math.max(0, mediaPlayer.getCurrentPosition()) : IPlayerConstants.INVALID_POSITION;
    }

    @Nullable
    @Override
    public STrack getCurrentTrack() {
        return track;
    }

    @Override
    public int getCurrentVolume() {
        return volume;
    }

    @Override
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : IPlayerConstants.INVALID_TIME;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (prepared) {
            stateCallback.onFinish();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // -38 is a call in the wrong state: returning false lets MediaPlayer go on to onCompletion.
        if (what == -38) {
            return false;
        }
        // The player is in its error state now and takes no more calls until the next track.
        prepared = sPrepared = false;
        stateCallback.onError(context.getString(R.string.playerError_unknownError));
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // A seek after the end (repeat, reload) plays the track again while playback is wanted.
        if (playing && !mp.isPlaying()) {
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
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playing = false;
    }

    @Override
    public void release() {
        mediaPlayer.release();
        equalizer.release();
        playing = false;
        prepared = sPrepared = false;
        track = null;
        surfaceHolder = null;
    }

    @Override
    public void reload() {
        seekTo(0L);
    }

    @Override
    public void reset() {
        prepared = sPrepared = false;
        track = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            equalizer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // The equalizer is bound to this player's audio session, so each new player gets its own.
        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        equalizer.setEnabled(true);
        setVolume(volume);
        if (equalizerPreset != null) {
            setEqualizer(equalizerPreset);
        }
    }

    @Override
    public void seekTo(long seekTime) {
        if (prepared) {
            mediaPlayer.seekTo((int) seekTime);
        }
    }

    @Override
    public void setEqualizer(TEqualizerPreset preset) {
        // The same curves as RadioRenderer, in dB for bands 0 to 4; other presets are flat.
        equalizerPreset = preset;
        double[] levels;
        switch (preset) {
            case CLASSICAL: levels = new double[]{0, 0, 0, -7.2, -9.6}; break;
            case DANCE:     levels = new double[]{7.2, 0, -5.6, -7.2, 0}; break;
            case POP:       levels = new double[]{4.8, 8, 0, -2.4, -1.6}; break;
            case ROCK:      levels = new double[]{4.8, -8, 4, 11.2, 11.2}; break;
            case OPERA:     levels = new double[]{-9.6, -4, 11.2, 13, 13.8}; break;
            case JAZZ:      levels = new double[]{0, 5.6, 5.6, 2.4, 2.4}; break;
            default:        levels = new double[5]; break;
        }
        // dB to millibels, clamped to the device's band range.
        short[] range = equalizer.getBandLevelRange();
        for (short band = 0; band < levels.length; band++) {
            equalizer.setBandLevel(band, (short) Math.max(range[0], Math.min(range[1], levels[band] * 100)));
        }
    }

    @Override
    public void setMusic(STrack track) {
        // A fresh player per track. The stream URL may arrive later; StreamUrlCallback drops it when
        // another track has been set meanwhile.
        reset();
        this.track = track;
        stateCallback.onBuffering();
        track.fetchStreamUrl(new StreamUrlCallback(this, track));
    }

    public final void openUri(String url) {
        try {
            // Streams go through the one server setting; files and content URIs play as they are.
            mediaPlayer.setDataSource(context, Uri.parse(url.startsWith("http") ? HostSetting.rewrite(url) : url));
            mediaPlayer.setOnPreparedListener(new MediaPrepareListener(this));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stateCallback.onError(context.getString(R.string.playerError_unknownError));
        }
    }

    @Override
    public void setVideoView(SurfaceHolder videoSurface) {
        super.setVideoView(videoSurface);
        surfaceHolder = videoSurface;
        try {
            mediaPlayer.setDisplay(surfaceHolder);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setVolume(@IntRange(from = IPlayerConstants.VOLUME_MIN, to = IPlayerConstants.VOLUME_MAX) int volume) {
        this.volume = Math.max(IPlayerConstants.VOLUME_MIN, Math.min(IPlayerConstants.VOLUME_MAX, volume));
        float gain = this.volume / (float) IPlayerConstants.VOLUME_MAX;
        mediaPlayer.setVolume(gain, gain);
    }

    @Override
    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
        playing = true;
    }

    @Override
    public void stop() {
        pause();
    }
}
