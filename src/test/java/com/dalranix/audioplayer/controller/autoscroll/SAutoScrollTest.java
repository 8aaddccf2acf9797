package com.dalranix.audioplayer.controller.autoscroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import android.support.v7.widget.LinearLayoutManager;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.player.MyMusicScreen;
import com.dalranix.audioplayer.controller.player.PlayerTestLibrary;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.view.Drag;
import com.dalranix.audioplayer.view.editblemusiclist.AllMusicTrackListFragment;

import mediasession.BoundServices;
import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21: lists scroll to the playing track, except right after the user touched them.
 */
@RunWith(RobolectricTestRunner.class)
public class SAutoScrollTest {
    final List<String> scrolledTo = new ArrayList<>();
    final BroadcastReceiver list = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scrolledTo.add(intent.getStringExtra(SAutoScroll.ARG_SOURCE_ID));
        }
    };

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(list, new IntentFilter(SAutoScroll.ACTION_AUTO_SCROLL));
        SAutoScroll.init(app);
    }

    @After
    public void tearDown() {
        SAutoScroll.stop();
        SAutoScroll.killHandler();
        SAutoScroll.setOnTouch(false);
    }

    /** Lets the timer thread fire, then runs what it handed to the main thread. */
    void waitForScroll() throws InterruptedException {
        for (int i = 0; i < 50 && scrolledTo.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @Config(shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
    public void myMusicScrollsToThePlayingTrack() throws Exception {
        PlayerTestLibrary.start();
        for (int i = 1; i <= 40; i++) PlayerTestLibrary.addLocalTrack(i, "Track " + i, 0);
        ServiceController<SMusicPlayerService> service = BoundServices.bind(SMusicPlayerService.class);
        MyMusicScreen screen = new MyMusicScreen();
        LinearLayoutManager rows = (LinearLayoutManager) screen.list().getLayoutManager();
        assertTrue(rows.findLastVisibleItemPosition() < 39);

        List<STrack> tracks = ((AllMusicTrackListFragment) screen.activity.getSupportFragmentManager().getFragments().get(0)).tracks;
        screen.activity.playMusicByMediaId(PlayerTestLibrary.allSongsPath(), tracks.get(39).m_trackEntity.m_musicEntity.getSourceId());
        shadowOf(Looper.getMainLooper()).idle();
        waitForScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows.findLastVisibleItemPosition() >= 39);

        // After a finger is drawn over the list, the next track leaves it where the finger left it.
        Drag.up(screen.list());
        int shown = rows.findFirstVisibleItemPosition();
        scrolledTo.clear();
        screen.activity.playMusicByMediaId(PlayerTestLibrary.allSongsPath(), tracks.get(0).m_trackEntity.m_musicEntity.getSourceId());
        shadowOf(Looper.getMainLooper()).idle();
        waitForScroll();
        assertTrue(scrolledTo.isEmpty());
        assertEquals(shown, rows.findFirstVisibleItemPosition());
        screen.controller.pause().destroy();
        service.destroy();
    }

    @Test
    public void aTrackChangeScrollsTheListsToTheTrackButNotRightAfterATouch() throws Exception {
        SAutoScroll.onTouch();
        SAutoScroll.setSourceId("track-2");
        SAutoScroll.changeNext();
        waitForScroll();
        assertTrue(scrolledTo.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SAutoScroll.changeNext();
        waitForScroll();
        assertEquals("track-2", scrolledTo.get(0));
    }
}
