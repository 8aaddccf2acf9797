package com.dalranix.audioplayer.view.mymusic;

import android.view.View;


import com.dalranix.audioplayer.FreshSApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInRule;

import static com.dalranix.audioplayer.api.youtube.SYoutubeTest.logInGoogle;
import static com.dalranix.audioplayer.view.mymusic.MySpotifyFragmentTest.show;
import static com.dalranix.audioplayer.view.mymusic.MySpotifyFragmentTest.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28: the YouTube tab of My Music imports my YouTube playlists (all their pages) and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class MyYoutubeFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();


    @Test
    public void importsAndListsMyYoutubePlaylists() throws Exception {
        logInGoogle(standIn);
        MyYoutubeFragment tab = new MyYoutubeFragment();
        show(tab);
        standIn.until(() -> !tab.loading);
        assertEquals(asList("My Commute", "My Rain Favourites", "My Weekend", "My Winter", "My Focus", "My Road Trip"),
                titles(tab.folders));
        assertEquals(View.GONE, tab.noDataLayout.getVisibility());
        assertEquals(View.GONE, tab.youtubeNoDataView.getVisibility());
    }

    @Test
    public void loggedOutTabShowsNoPlaylists() throws Exception {
        MyYoutubeFragment tab = new MyYoutubeFragment();
        show(tab);
        assertEquals(View.VISIBLE, tab.noDataLayout.getVisibility());
        assertTrue(tab.folders.isEmpty());
    }
}
