package com.dalranix.audioplayer.controller.autoscroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
