package com.dalranix.audioplayer.view.search;

import static com.dalranix.audioplayer.api.youtube.SYoutubeTest.logInGoogle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.Drag;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistActivity;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;
import webapis.MusicWebApis;

/**
 * J22: on the search screen the tab bar opens, a typed query is searched in the local library, on
 * YouTube and on Spotify (their stand-ins answer it); an empty query searches nothing; "see more"
 * lists the user's matching playlists, all of Spotify's tracks, and YouTube's playlists a page at a
 * time, one opening to its tracks; a spoken query is searched and kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class SearchForBackActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private SearchForBackActivity activity;
    private SearchMusicContextFragment search;

    @Before
    public void setUp() throws Exception {
        MusicEntity song = new MusicEntity();
        song.setSourceId("content://media/external/audio/media/7");
        song.setTitle("Rainy Bus Stop");
        song.setArtist("Home Tapes");
        song.setPlatform(TMusicPlatform.LOCAL.getValue());
        SLocal.createOrUpdateMusicEntity(new ArrayList<>(Arrays.asList(song)));
        standIn.server.service(MusicWebApis.class).accessTokens.put("spotify-test", Long.MAX_VALUE);
        SUserModel.getUser().setSpotifyToken("spotify-test");
        SUserModel.getUser().setSpotifyExpiredTime(Long.MAX_VALUE);

        PlayerBinding.bind();

        // the tab bar opens the search screen with no extras
        activity = Robolectric.buildActivity(SearchForBackActivity.class).setup().get();
        search = (SearchMusicContextFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        standIn.until(() -> page(1) != null && page(0) != null);
    }


    private SearchBaseFragment page(int index) {
        for (Fragment fragment : search.getChildFragmentManager().getFragments()) {
            if (index == 0 && fragment instanceof SearchLocalListFragment
                    || index == 1 && fragment instanceof SearchYoutubeFragment
                    || index == 2 && fragment instanceof SearchSpotifyFragment) {
                return (SearchBaseFragment) fragment;
            }
        }
        return null;
    }

    private static List<String> titles(List<STrack> tracks) {
        List<String> titles = new ArrayList<>();
        for (STrack track : tracks) {
            titles.add(track.m_trackEntity.m_musicEntity.getTitle());
        }
        return titles;
    }

    private static List<String> folderTitles(List<SFolder> folders) {
        List<String> titles = new ArrayList<>();
        for (SFolder folder : folders) {
            titles.add(folder.folderEntity.getTitle());
        }
        return titles;
    }

    private void type(String query) {
        search.queryEdit.setText(query);
        search.queryEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private List<String> history() {
        List<String> titles = new ArrayList<>();
        try (SDbController db = new SDbController(activity)) {
            db.init();
            for (HistoryEntity entity : db.getSearchHistory(Sort.DESCENDING)) {
                titles.add(entity.getTitle());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return titles;
    }

    @Test
    public void typedQueryIsSearchedLocallyOnYoutubeAndOnSpotify() throws Exception {
        type("rain");
        final SearchYoutubeFragment youtube = (SearchYoutubeFragment) page(1);
        standIn.until(() -> !youtube.tracks.isEmpty());
        assertTrue(titles(youtube.tracks).containsAll(Arrays.asList("Lin Harbour - Night Market Rain",
                "Lin Harbour - Rain on the Pier", "Moonlight Tram - City of Rain")));

        search.viewPager.setCurrentItem(0);
        final SearchLocalListFragment local = (SearchLocalListFragment) page(0);
        standIn.until(() -> !local.tracks.isEmpty());
        assertTrue(titles(local.tracks).contains("Rainy Bus Stop"));

        // "see more" of the local page: the user's playlists whose name has the query
        SLocal.createPlaylistFolder("Rainy Drive");
        SLocal.createPlaylistFolder("Work");
        local.getView().findViewById(R.id.line_lookmore1).performClick();
        Intent seeMore = shadowOf(activity).getNextStartedActivityForResult().intent;
        SearchPlaylistActivity playlists = Robolectric.buildActivity(SearchPlaylistActivity.class, seeMore).setup().get();
        assertEquals(1, playlists.folders.size());
        assertEquals("Rainy Drive", playlists.folders.get(0).folderEntity.getTitle());

        search.viewPager.setCurrentItem(2);
        standIn.until(() -> page(2) != null && !((SearchSpotifyFragment) page(2)).tracks.isEmpty());
        SearchSpotifyFragment spotify = (SearchSpotifyFragment) page(2);
        assertTrue(titles(spotify.tracks).contains("Night Market Rain"));
        standIn.until(() -> spotify.playlists.size() == 3 && spotify.albums.size() == 1);
        assertEquals(Arrays.asList("Rainy Day Songs", "Summer Rain Mix", "My Rain Favourites"), folderTitles(spotify.playlists));
        assertEquals(Arrays.asList("Neon Rain"), folderTitles(spotify.albums));
        assertEquals("rain", history().get(0));

        // the section shows three; "see more" lists them all
        assertEquals(3, spotify.trackAdapter.getItemCount());
        spotify.trackMoreLayout.performClick();
        standIn.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof SearchTrackFragment
                && !((SearchTrackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout)).tracks.isEmpty());
        SearchTrackFragment more = (SearchTrackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        assertEquals(spotify.tracks.size(), more.tracks.size());

        // A finger drawn over the results pauses auto-scroll.
        SAutoScroll.setOnTouch(false);
        Drag.up(more.recyclerView);
        assertTrue(SAutoScroll.touched);
        SAutoScroll.stop();
        SAutoScroll.setOnTouch(false);
    }

    /** YouTube's "see more" lists the playlists found, a page at a time; one opens to its tracks. */
    @Test
    public void youtubeSeeMorePagesOnAndOpensAPlaylist() throws Exception {
        // a playlist's tracks are read with the Google account's token
        logInGoogle(standIn);
        SYoutube.getOption().m_limit = 2;
        type("rain");
        final SearchYoutubeFragment youtube = (SearchYoutubeFragment) page(1);
        standIn.until(() -> youtube.tracks.size() == 2);

        youtube.getView().findViewById(R.id.line_lookmore1).performClick();
        Intent seeMore = shadowOf(activity).getNextStartedActivityForResult().intent;
        SearchPlaylistActivity more = Robolectric.buildActivity(SearchPlaylistActivity.class, seeMore).setup().get();
        standIn.until(() -> more.folders.size() == 2);
        more.preferMoreData();
        standIn.until(() -> more.folders.size() == 3);
        assertEquals(Arrays.asList("Rainy Day Songs", "Summer Rain Mix", "My Rain Favourites"), folderTitles(more.folders));

        more.onItemClick(0);
        Intent opened = shadowOf(more).getNextStartedActivityForResult().intent;
        FolderBrowserActivity playlist = Robolectric.buildActivity(FolderBrowserActivity.class, opened).setup().get();
        standIn.until(() -> playlist.tracks.size() == 2);
        assertEquals(Arrays.asList("Lin Harbour - Night Market Rain", "Lin Harbour - Rain on the Pier"), titles(playlist.tracks));
    }

    @Test
    public void emptyQuerySearchesNothing() throws Exception {
        List<String> before = history();
        type("   ");
        standIn.until(() -> true);
        assertEquals("", search.queryEdit.getText().toString());
        assertTrue(((SearchYoutubeFragment) page(1)).tracks.isEmpty());
        assertEquals(before, history());
    }

    @Test
    public void spokenQueryIsSearched() throws Exception {
        search.micButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("tram", "train")));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, heard);

        final SearchYoutubeFragment youtube = (SearchYoutubeFragment) page(1);
        standIn.until(() -> !youtube.tracks.isEmpty());
        assertTrue(titles(youtube.tracks).contains("Moonlight Tram - Last Tram Home"));
        assertEquals("tram", history().get(0));
    }
}
