package com.dalranix.audioplayer.view.player;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.MyMusicScreen;
import com.dalranix.audioplayer.controller.player.PlayerTestLibrary;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.renderer.SMultiSourceRender;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import mediasession.BoundServices;
import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import unnamed.NativeRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: a YouTube track shows its video in the floating view; other tracks hide it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class FloatingVideoTest {
    ServiceController<SMusicPlayerService> service;
    MyMusicScreen screen;

    @Before
    public void setUp() {
        PlayerTestLibrary.start();
        PlayerTestLibrary.addLocalTrack(1, "Local", TGenresAttribute.POP.ordinal());
        MusicEntity video = new MusicEntity();
        video.setSourceId("dQw4w9WgXcQ");
        video.setTitle("Video");
        video.setPlatform(TMusicPlatform.YOUTUBE.getValue());
        video.setDuration(PlayerTestLibrary.TRACK_MS);
        SLocal.addToAllMusic(video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("https://www.youtube.com/watch?v=dQw4w9WgXcQ")), new ShadowMediaPlayer.MediaInfo(PlayerTestLibrary.TRACK_MS, 0));
        service = BoundServices.bind(SMusicPlayerService.class);
        screen = new MyMusicScreen();
    }

    @After
    public void tearDown() {
        screen.controller.pause().destroy();
        service.destroy();
    }

    @Test
    public void aYouTubeTrackShowsItsVideoInTheFloatingView() {
        FloatingVideo floating = (FloatingVideo) screen.find(R.id.floatingPlayer);
        screen.tap("Video");
        assertEquals(View.VISIBLE, floating.getVisibility());

        // The system makes the surface: it goes to the renderer playing the track.
        SurfaceView surface = floating.surfaceView;
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        NativeRenderer renderer = (NativeRenderer) ((SMultiSourceRender) SMusicPlayerService.getRenderer(service.get())).currentRenderer;
        assertSame(holder, renderer.surfaceHolder);

        screen.tap("Local");
        assertEquals(View.GONE, floating.getVisibility());
    }
}
