package com.dalranix.audioplayer.view.mymusic;

import android.view.View;


import com.dalranix.audioplayer.FreshSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dalranix.audioplayer.view.mymusic.MySpotifyFragmentTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: "My KKBOX" lists nothing while no KKBOX account is logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class MyKKBOXFragmentTest {

    @Test
    public void withoutAKkboxLoginShowsNoPlaylists() {
        MyKKBOXFragment tab = new MyKKBOXFragment();
        show(tab);
        assertEquals(View.VISIBLE, tab.noDataLayout.getVisibility());
        assertTrue(tab.folders.isEmpty());
    }
}
