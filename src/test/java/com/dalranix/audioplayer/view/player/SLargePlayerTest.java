package com.dalranix.audioplayer.view.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.controller.player.MyMusicScreen;
import com.dalranix.audioplayer.controller.player.PlayerTestLibrary;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TLikeState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import mediasession.BoundServices;
import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15, J16 and J17 on a screen: a track tapped in My Music plays, the mini and full player drive it,
 * and the equalizer picker sets its preset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class SLargePlayerTest {
    ServiceController<SMusicPlayerService> service;
    MyMusicScreen screen;
    MediaControllerCompat session;

    @Before
    public void setUp() {
        PlayerTestLibrary.start();
        PlayerTestLibrary.addLocalTrack(1, "Morning", TGenresAttribute.POP.ordinal());
        PlayerTestLibrary.addLocalTrack(2, "Noon", TGenresAttribute.ROCK.ordinal());
        PlayerTestLibrary.addLocalTrack(3, "Night", TGenresAttribute.JAZZ.ordinal());
        service = BoundServices.bind(SMusicPlayerService.class);
        screen = new MyMusicScreen();
        session = screen.activity.m_mediaController;
    }

    @After
    public void tearDown() {
        screen.controller.pause().destroy();
        service.destroy();
    }

    String text(int id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    int state() {
        return session.getPlaybackState().getState();
    }

    int icon(int id) {
        return shadowOf(((ImageView) screen.find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aTrackTappedInTheListPlaysAndShowsInThePlayers() {
        screen.tap("Noon");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        assertEquals("Noon", session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals("Noon", text(R.id.smallPlayer_titleText));
        assertEquals("Noon", text(R.id.largePlayer_title));
    }

    @Test
    public void theEqualizerPickerAppliesTheChosenPreset() {
        screen.tap("Noon");
        screen.click(R.id.largePlayer_equalizerIcon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SEqualizePicker picker = (SEqualizePicker) screen.find(R.id.largePlayer_equalizerPickerView);
        assertTrue(picker.isOpened());

        screen.click(R.id.equalizePicker_jazz);
        assertEquals(TEqualizerPreset.JAZZ.getPresetIndex(),
                session.getExtras().getInt(SMusicPlayerService.SESSION_EXTRA_ARGUMENT_INTEGER_EQUALIZER_PRESET));
        assertEquals(screen.activity.getString(R.string.playerEqualizePicker_jazz), text(R.id.largePlayer_equalizerText));

        screen.click(R.id.equalizePicker_ok);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, picker.getVisibility());
    }

    @Test
    public void theMiniAndFullPlayerPauseSeekSkipShuffleRepeatAndLike() throws Exception {
        screen.tap("Noon");
        screen.click(R.id.smallPlayer_pauseButton);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        screen.click(R.id.smallPlayer_playButton);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        screen.click(R.id.smallPlayer_openButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(screen.activity.getPlayer().isPlayerOpened());

        SeekBar position = (SeekBar) screen.find(R.id.largePlayer_positionBar);
        position.setProgress(4000);
        shadowOf(position).getOnSeekBarChangeListener().onStopTrackingTouch(position);
        shadowOf(Looper.getMainLooper()).idle();
        long at = session.getPlaybackState().getPosition();
        assertTrue("at " + at, at >= 4000 && at < 4500);

        int next = (screen.activity.playingQueue.currentIndex + 1) % screen.activity.playingQueue.size();
        screen.click(R.id.largePlayer_next);
        assertEquals(screen.activity.playingQueue.get(next).m_trackEntity.m_musicEntity.getTitle(), text(R.id.largePlayer_title));

        screen.click(R.id.largePlayer_playMode);
        assertTrue(session.getExtras().getBoolean(SMusicPlayerService.SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE));
        assertEquals(R.drawable.icon_random_on, icon(R.id.largePlayer_playMode));
        screen.click(R.id.largePlayer_repeatMode);
        assertTrue(session.getExtras().getBoolean(SMusicPlayerService.SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE));
        assertEquals(R.drawable.icon_random, icon(R.id.largePlayer_playMode));
        assertEquals(R.drawable.icon_cycle_on, icon(R.id.largePlayer_repeatMode));

        // Repeat one: the track starts again when it ends.
        String playing = text(R.id.largePlayer_title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayerTestLibrary.TRACK_MS + 500));
        assertEquals(playing, session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        screen.click(R.id.largePlayer_like);
        assertEquals(TLikeState.LIKE, SCaltazo.determineLikeState(screen.activity.playingQueue.getCurrentMusic().m_trackEntity.m_musicEntity));
        assertEquals(R.drawable.icon_like_on, icon(R.id.largePlayer_like));

        SeekBar volume = (SeekBar) screen.find(R.id.largePlayer_volumeControl);
        volume.setProgress(19);
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 19, true);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 18 / 36, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
