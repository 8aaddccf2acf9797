/*
 * Fronts several concrete renderers behind one SRenderer. setMusic picks a renderer from the
 * track's platform, switches to it and carries over the playing state; every other playback call
 * goes to currentRenderer, or returns a fallback when none is set. Renderers are created lazily,
 * one per renderer class, and cached in a SparseArray keyed by the hash of the class's simple
 * name. Each new renderer receives the last video surface. Each renderer also gets its own
 * RendererCallback, which forwards events to stateCallback only while that renderer's class is
 * current and release has not been called.
 */
package com.dalranix.audioplayer.controller.player.renderer;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.user.SUserModel;

import unnamed.NativeRenderer;
import unnamed.RadioRenderer;
import unnamed.SpotifyRenderer;

/**
 * Renderer that delegates playback to a renderer chosen by the track's platform.
 */
public class SMultiSourceRender extends SRenderer {

    /**
     * Keyed by the hashCode of the class's simple name, so the cache holds at most one renderer
     * per key.
     */
    public SparseArray<SRenderer> renderers = null;
    public SRenderer currentRenderer = null;
    public STrack    currentTrack    = null;
    /**
     * Set by release and checked by every RendererCallback before it forwards an event.
     */
    public boolean    released        = false;
    /**
     * Kept so that renderers created after setVideoView still get the surface.
     */
    private SurfaceHolder lastVideoSurface = null;

    public SMultiSourceRender(Context context, PlayerStateCallback callback) {
        super(context, callback);
        renderers = new SparseArray<>();
    }

    /**
     * These static accessors let RendererCallback read the outer instance's state.
     */
    public static boolean isReleased(SMultiSourceRender render) {
        return render.released;
    }

    public static SRenderer getCurrentRenderer(SMultiSourceRender render) {
        return render.currentRenderer;
    }

    public final SRenderer getSpotifyRenderer() {
        // A renderer removed in setMusic is rebuilt here the next time it is needed.
        int rendererKey = SpotifyRenderer.class.getSimpleName().hashCode();
        SRenderer retRenderer = this.renderers.get(rendererKey);
        if(retRenderer == null){
            retRenderer = new SpotifyRenderer(context, new RendererCallback(rendererKey));
            if(lastVideoSurface != null) retRenderer.setVideoView(lastVideoSurface);
            this.renderers.put(rendererKey, retRenderer);
        }
        return retRenderer;
    }

    @Override
    public int getCurrentPosition() {
        // Returns -1 when no renderer has been chosen yet, the same value as INVALID_POSITION.
        return currentRenderer != null ? currentRenderer.getCurrentPosition() : -1;
    }

    @Nullable
    @Override
    public STrack getCurrentTrack() {
        return currentTrack;
    }

    @Override
    public int getCurrentVolume() {
        // Before any track is set, this reports the default volume of 36 and an invalid duration.
        return currentRenderer != null ? currentRenderer.getCurrentVolume() : IPlayerConstants.VOLUME_DEFAULT;
    }

    @Override
    public int getDuration() {
        return currentRenderer != null ? currentRenderer.getDuration() : IPlayerConstants.INVALID_TIME;
    }

    @Override
    public boolean isPlaying() {
        return currentRenderer != null && currentRenderer.isPlaying();
    }

    @Override
    public void pause() {
        // Only pauses a playing renderer; start makes the mirror check and only starts one that is
        // not playing.
        if(currentRenderer != null && currentRenderer.isPlaying()){
            currentRenderer.pause();
        }
    }

    @Override
    public void release() {
        // Set first, so callbacks raised while the renderers are released are dropped. The
        // renderers stay in the map and currentRenderer is kept.
        released = true;
        for(int i=0;i<renderers.size();i++){
            renderers.valueAt(i).release();
        }
    }

    @Override
    public void reload() {
        if(currentRenderer != null)
            currentRenderer.reload();
    }

    @Override
    public void reset() {
        if(currentRenderer != null)
            currentRenderer.reset();
    }

    @Override
    public void seekTo(long seekTime) {
        if(currentRenderer != null)
            currentRenderer.seekTo(seekTime);
    }

    @Override
    public void setEqualizer(TEqualizerPreset equalizerPreset) {
        if(currentRenderer != null)
            currentRenderer.setEqualizer(equalizerPreset);
    }

    @Override
    public void setMusic(STrack track) {
        // This is an identity check: passing the same STrack object does nothing, but an equal
        // copy goes through the whole switch.
        if(this.currentTrack == track) return;

        this.currentTrack = track;

        SRenderer newRenderer = selectRenderer(track);
        boolean preStartFlag = false;
        // On a renderer change, the old renderer is stopped, released and removed from the map, so
        // switching back later creates a fresh instance.
        if(currentRenderer != newRenderer && currentRenderer != null){
            // Read before stop so playback can resume: for example, a playing LOCAL track followed
            // by a premium SPOTIFY track starts the new renderer right after its setMusic.
            preStartFlag = currentRenderer.isPlaying();
            currentRenderer.stop();
            currentRenderer.release();
            this.renderers.removeAt(this.renderers.indexOfValue(currentRenderer));
        }

        this.currentRenderer = newRenderer;
        // currentRenderer is assigned before its setMusic, so any callback the new renderer raises
        // during setMusic already passes isCurrentRenderer.
        this.currentRenderer.setMusic(track);
        if(preStartFlag) this.currentRenderer.start();
    }

    @Override
    public void setVideoView(SurfaceHolder videoSurface) {
        // The base implementation does nothing; the surface is stored and handed to every cached
        // renderer.
        super.setVideoView(videoSurface);
        this.lastVideoSurface = videoSurface;
        for(int i=0;i<renderers.size();i++){
            SRenderer r = renderers.valueAt(i);
            if(r != null) r.setVideoView(videoSurface);
        }
    }

    @Override
    public void setVolume(@IntRange(from = IPlayerConstants.VOLUME_MIN, to = IPlayerConstants.VOLUME_MAX) int volume) {
        if(currentRenderer != null)
            currentRenderer.setVolume(volume);
    }

    @Override
    public void start() {
        if(currentRenderer != null && !currentRenderer.isPlaying())
            currentRenderer.start();
    }

    @Override
    public void stop() {
        if(currentRenderer != null)
            currentRenderer.stop();
    }

    public final SRenderer selectRenderer(STrack track) {
        switch(
            TMusicPlatform.identify(track.m_trackEntity.m_musicEntity.getPlatform())
        ){
            // SPOTIFY tracks use that renderer only for premium users; all other users fall back
            // to the default renderer.
            case SPOTIFY:    return SUserModel.getUser().isSpotifyPremium() ? getSpotifyRenderer() : getDefaultRenderer();
            case RADIOYOUTUBE: return getRadioYoutubeRenderer();
            case LOCAL:
            case REMOTE:
            case YOUTUBE:    return getDefaultRenderer();
            // Unrecognised platforms are logged and played on the default renderer.
            default: Crashlytics.logException(new RuntimeException("Player:track platform type can not be identify."));
                return getDefaultRenderer();
        }
    }

    public final SRenderer getRadioYoutubeRenderer(){
        int rendererKey = RadioRenderer.class.getSimpleName().hashCode();
        SRenderer retRenderer = this.renderers.get(rendererKey);
        if(retRenderer == null){
            retRenderer = new RadioRenderer(this.context, new RendererCallback(rendererKey));
            if(lastVideoSurface != null) retRenderer.setVideoView(lastVideoSurface);
            this.renderers.put(rendererKey, retRenderer);
        }
        return retRenderer;
    }

    public final SRenderer getDefaultRenderer(){
        int rendererKey = NativeRenderer.class.getSimpleName().hashCode();
        SRenderer retRenderer = this.renderers.get(rendererKey);
        if(retRenderer == null){
            retRenderer = new NativeRenderer(context, new RendererCallback(rendererKey));
            if(lastVideoSurface != null) retRenderer.setVideoView(lastVideoSurface);
            this.renderers.put(rendererKey, retRenderer);
        }
        return retRenderer;
    }

    /**
     * Forwards callbacks only while its renderer is the current one and not released.
     */
    private class RendererCallback implements PlayerStateCallback {
        public final int rendererHash;

        public RendererCallback(int rendererHash){
            this.rendererHash = rendererHash;
        }

        public final boolean isCurrentRenderer(){
            // Compares by the class-name hash rather than by instance, so any renderer of the same
            // class counts as current.
            return getCurrentRenderer(SMultiSourceRender.this).getClass().getSimpleName().hashCode() == this.rendererHash;
        }

        @Override
        public void onBuffering() {
            // Events from a replaced or released renderer are dropped here, and the other four
            // callbacks repeat the same guard.
            if(isCurrentRenderer() && !isReleased(SMultiSourceRender.this))
                stateCallback.onBuffering();
        }

        @Override
        public void onError(String error) {
            if(isCurrentRenderer() && !isReleased(SMultiSourceRender.this))
                stateCallback.onError(error);
        }

        @Override
        public void onFinish() {
            if(isCurrentRenderer() && !isReleased(SMultiSourceRender.this))
                stateCallback.onFinish();
        }

        @Override
        public void onPlaybackStateChange() {
            if(isCurrentRenderer() && !isReleased(SMultiSourceRender.this))
                stateCallback.onPlaybackStateChange();
        }

        @Override
        public void sendAction() {
            if(isCurrentRenderer() && !isReleased(SMultiSourceRender.this))
                stateCallback.sendAction();
        }
    }
}
