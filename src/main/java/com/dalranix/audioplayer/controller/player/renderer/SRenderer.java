package com.dalranix.audioplayer.controller.player.renderer;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;

import com.dalranix.audioplayer.api.base.STrack;

/**
 * Audio or video renderer playback component, with equalizer and volume control.
 */
public abstract class SRenderer implements EqualizerDevice {

    public Context context = null;
    public PlayerStateCallback stateCallback = null;

    /**
     * Static, so every renderer instance shares one value.
     */
    public static boolean sPrepared;

    /**
     * Subclasses reach the context and callback through these fields. SMultiSourceRender hands
     * each inner renderer a filtering callback.
     */
    public SRenderer(Context context, PlayerStateCallback stateCallback){
        this.context       = context;
        this.stateCallback = stateCallback;
    }

    public abstract int getCurrentPosition();

    @Nullable
    public abstract STrack getCurrentTrack();

    @IntRange(from = IPlayerConstants.VOLUME_MIN, to = IPlayerConstants.VOLUME_MAX)
    public abstract int getCurrentVolume();

    public abstract int getDuration();

    public abstract boolean isPlaying();

    public abstract void pause();

    /**
     * SMultiSourceRender calls this on every cached renderer, and on a switched-out renderer after
     * stop.
     */
    public abstract void release();

    public abstract void reload();

    public abstract void reset();

    public abstract void seekTo(long seekTime);

    /**
     * @brief Media player set source, and other necessary initializations.
     * @param track Track entity.
     */
    public abstract void setMusic(STrack track);

    /**
     * @brief Set playback video output.
     * @param videoSurface Surface holder.
     */
    public void setVideoView(SurfaceHolder videoSurface){

    }

    /**
     * @brief volume from 1-36.
     * @param volume
     */
    public abstract void setVolume(@IntRange(from = IPlayerConstants.VOLUME_MIN, to = IPlayerConstants.VOLUME_MAX) int volume);

    public abstract void start();

    public abstract void stop();
}
