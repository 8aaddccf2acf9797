package com.dalranix.audioplayer.controller.player;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.renderer.SMultiSourceRender;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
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

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import mediasession.BoundServices;
import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInServer;
import unnamed.NativeRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15, J17, J18: the player service plays the app's lists through its media session, takes an
 * equalizer preset, and follows its notification and the headset keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class SMusicPlayerServiceTest {
    Context app;
    MusicEntity jazz, pop, plain;
    ServiceController<SMusicPlayerService> service;
    MediaControllerCompat controller;
    PlayingQueue queue;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PlayerTestLibrary.start();
        plain = PlayerTestLibrary.addLocalTrack(1, "Plain", TGenresAttribute.DISABLE.ordinal());
        pop = PlayerTestLibrary.addLocalTrack(2, "Pop", TGenresAttribute.POP.ordinal());
        jazz = PlayerTestLibrary.addLocalTrack(3, "Jazz", TGenresAttribute.JAZZ.ordinal());
        service = BoundServices.bind(SMusicPlayerService.class);
        SMusicPlayerService.SPlayerServiceBinder binder =
                (SMusicPlayerService.SPlayerServiceBinder) service.get().onBind(new Intent(app, SMusicPlayerService.class));
        controller = binder.getMediaController();
        queue = binder.getPlaylistControl();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void play(String listPath, MusicEntity track) {
        controller.getTransportControls().playFromMediaId(listPath + "/" + track.getSourceId(), new Bundle());
        idle();
    }

    String title() {
        return controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    int state() {
        return controller.getPlaybackState().getState();
    }

    String titleAt(int index) {
        return queue.get(index).m_trackEntity.m_musicEntity.getTitle();
    }

    /** Hands the service what the system would start it with: the app's next startService of it. */
    void deliverStartedService() {
        Intent started;
        do {
            started = shadowOf((android.app.Application) app).getNextStartedService();
        } while (started.getComponent() == null
                || !SMusicPlayerService.class.getName().equals(started.getComponent().getClassName()));
        service.withIntent(started).startCommand(0, 1);
        idle();
    }

    @Test
    public void playsTheChosenTrackOfAListThenTheNextOneWhenItEnds() {
        play(PlayerTestLibrary.allSongsPath(), pop);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        assertEquals("Pop", title());
        String next = titleAt((queue.currentIndex + 1) % queue.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayerTestLibrary.TRACK_MS + 500));
        assertEquals(next, title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        // One of the user's own playlists plays the same way.
        SLocal.createPlaylistFolder("Evening");
        FolderEntity evening = SLocal.queryMyFolderEntities()[0];
        SLocal.addTrackToPlaylist(evening, Arrays.asList(plain, jazz));
        play("/" + evening.getId(), jazz);
        assertEquals("Jazz", title());
        assertEquals(2, queue.size());
    }

    @Test
    public void anEqualizerPresetReachesTheEqualizerOfThePlayingTrack() {
        play(PlayerTestLibrary.allSongsPath(), plain);
        NativeRenderer renderer = (NativeRenderer) ((SMultiSourceRender) SMusicPlayerService.getRenderer(service.get())).currentRenderer;
        // A device range of -15..15 dB; the shadowed equalizer has none of its own.
        renderer.equalizer.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{-1500, 1500});

        SMusicPlayerService.setEqualizerPreset(controller, TEqualizerPreset.JAZZ);
        idle();
        assertEquals(560, renderer.equalizer.getBandLevel((short) 1));
        assertEquals(TEqualizerPreset.JAZZ.getPresetIndex(),
                controller.getExtras().getInt(SMusicPlayerService.SESSION_EXTRA_ARGUMENT_INTEGER_EQUALIZER_PRESET));

        // Smart EQ: a track brings the preset of its genre.
        play(PlayerTestLibrary.allSongsPath(), pop);
        assertEquals(TEqualizerPreset.POP, queue.getCurrentEqualizerPreset());
    }

    @Test
    public void theNotificationButtonsAndTheHeadsetKeysDriveThePlayer() {
        play(PlayerTestLibrary.allSongsPath(), plain);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        View shown = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Plain", ((TextView) shown.findViewById(R.id.notificationPlayer_trackTitle)).getText().toString());

        String next = titleAt((queue.currentIndex + 1) % queue.size());
        shown.findViewById(R.id.notificationPlayer_next).performClick();
        deliverStartedService();
        assertEquals(next, title());

        shown.findViewById(R.id.notificationPlayer_playbackToggle).performClick();
        deliverStartedService();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());

        // A headset key reaches the service through the media button receiver.
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON);
        key.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY));
        app.sendBroadcast(key);
        idle();
        deliverStartedService();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        // The close stops the service and closes the showing screen, which is left with no queue.
        MyMusicScreen screen = new MyMusicScreen();
        shadowOf((android.app.Application) app).clearStartedServices();
        shown.findViewById(R.id.notificationPlayer_close).performClick();
        deliverStartedService();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void aYouTubeTrackStreamsTheAudioOfItsVideo() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(HostSetting.PROPERTY, server.url());
        try {
            MusicEntity video = new MusicEntity();
            video.setSourceId("tr02");
            video.setTitle("Night Market Rain");
            video.setPlatform(TMusicPlatform.YOUTUBE.getValue());
            video.setDuration(198000);
            SLocal.addToAllMusic(video);
            String url = HostSetting.rewrite("https://www.youtube.com/watch?v=tr02");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(198000, 0));
            play(PlayerTestLibrary.allSongsPath(), video);
            NativeRenderer renderer = (NativeRenderer) ((SMultiSourceRender) SMusicPlayerService.getRenderer(service.get())).currentRenderer;
            assertEquals(url, shadowOf(renderer.mediaPlayer).getSourceUri().toString());
            // The watch URL answers with audio as long as the track (8 kHz, 8-bit WAV); an unknown video with 404.
            HttpURLConnection stream = (HttpURLConnection) new URL(url).openConnection();
            assertEquals("audio/wav", stream.getContentType());
            assertEquals(44 + 198 * 8000, stream.getInputStream().readAllBytes().length);
            assertEquals(404, ((HttpURLConnection) new URL(url + "x").openConnection()).getResponseCode());
        } finally {
            System.clearProperty(HostSetting.PROPERTY);
            server.stop();
        }
    }

    @Test
    public void aDoubleHeadsetClickSkipsAndKeepsPlaying() {
        play(PlayerTestLibrary.allSongsPath(), plain);
        String next = titleAt((queue.currentIndex + 1) % queue.size());
        Intent click = new Intent(Intent.ACTION_MEDIA_BUTTON);
        click.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));

        service.withIntent(click).startCommand(0, 1);
        idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        service.withIntent(click).startCommand(0, 2);
        idle();
        assertEquals(next, title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
    }

    @Test
    public void aTrackThatCannotBeOpenedIsSkippedExceptAtTheEndOfTheList() {
        play(PlayerTestLibrary.allSongsPath(), plain);
        play(PlayerTestLibrary.allSongsPath(), queue.get(0).m_trackEntity.m_musicEntity);
        ShadowMediaPlayer.addException(PlayerTestLibrary.dataSource(queue.get(1).m_trackEntity.m_musicEntity), new IOException("unreadable"));
        ShadowMediaPlayer.addException(PlayerTestLibrary.dataSource(queue.get(2).m_trackEntity.m_musicEntity), new IOException("unreadable"));
        String third = titleAt(2);

        controller.getTransportControls().skipToNext();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(third, title());
        // The last track fails too: the player stops there instead of going round.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }
}
