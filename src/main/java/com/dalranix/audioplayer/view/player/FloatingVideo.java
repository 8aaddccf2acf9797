/*
 * Player layout that overlays a 360×240 SurfaceView at the bottom-right and shows itself only
 * while the current track is a YouTube one. onCreate builds the surface and registers a surface
 * callback bound to this layout, and onDetached unbinds the video. Click listeners are forwarded
 * to the surface rather than the layout, so setOnClickListener relies on onCreate having created
 * it.
 */
package com.dalranix.audioplayer.view.player;

import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

import unnamed.VideoSurfaceCallback;

public class FloatingVideo extends SPlayerLayout {
    public SurfaceView surfaceView;
    public FloatingVideo(Context context) {
        super(context);
    }
    public FloatingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FloatingVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onPlaybackChange(PlaybackStateCompat state) {

    }
    @Override
    public void onMusicChange(String what, STrack entity) {
        // Only a YouTube track has a video to show.
        setVisibility(entity.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.YOUTUBE.getValue() ? VISIBLE : GONE);
    }
    @Override
    public void onAttached() {
        surfaceView.getHolder().isCreating();
    }
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        surfaceView = new SurfaceView(getContext());
        // Size is given in raw pixels, so the overlay's on-screen size changes with display
        // density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(360, 240, Gravity.RIGHT|Gravity.BOTTOM);
        surfaceView.setLayoutParams(params);
        surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));

        this.addView(surfaceView);
    }
    @Override
    public void onDetached() {
        // Releases the video binding whenever the layout leaves the window.
        unBindVideo();
    }
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks on the video area only; the layout around it gets no listener.
        surfaceView.setOnClickListener(l);
    }
}
