package com.dalranix.audioplayer.view.mymusic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.SFolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

import standin.StandInRule;

import static com.dalranix.audioplayer.api.spotify.SSpotifyTest.logInSpotify;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J29: the Spotify tab of My Music imports my Spotify playlists and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class MySpotifyFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();


    /** Shows the tab in an activity, as the My Music pager does. */
    static FragmentActivity show(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    static List<String> titles(List<SFolder> folders) {
        List<String> titles = new ArrayList<>();
        for (SFolder folder : folders) {
            titles.add(folder.folderEntity.getTitle());
        }
        return titles;
    }

    @Test
    public void importsAndListsMySpotifyPlaylists() throws Exception {
        logInSpotify(standIn);
        MySpotifyFragment tab = new MySpotifyFragment();
        show(tab);
        standIn.until(() -> !tab.folders.isEmpty());
        assertEquals(asList("My Commute", "My Rain Favourites", "My Weekend"), titles(tab.folders));
        assertEquals(View.GONE, tab.noDataView.getVisibility());
    }

    @Test
    public void loggedOutTabOffersTheSpotifyLogin() throws Exception {
        MySpotifyFragment tab = new MySpotifyFragment();
        FragmentActivity host = show(tab);
        assertEquals(View.VISIBLE, tab.noDataView.getVisibility());
        tab.rootView.findViewById(R.id.btn_sync).performClick();
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1007, started.requestCode);
        assertEquals(SUser.SSpotifyLoginActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
