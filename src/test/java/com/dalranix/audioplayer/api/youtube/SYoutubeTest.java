package com.dalranix.audioplayer.api.youtube;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.ITrackSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.GoogleSignIn;
import standin.StandInRule;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24: YouTube results - tracks with durations and paging, playlists, "see more", a playlist's tracks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class SYoutubeTest {
    @Rule
    public StandInRule standIn = new StandInRule();


    /** Signs in to Google through the app's sign-in activity, as the YouTube binding does. */
    public static void logInGoogle(StandInRule standIn) throws Exception {
        SUser.GoogleAuthActivity2 signIn = Robolectric.buildActivity(SUser.GoogleAuthActivity2.class).setup().get();
        GoogleSignIn.signIn(signIn, "mei@gmail.example", "Mei");
        standIn.until(signIn::isFinishing);
        assertTrue(SUserModel.isGoogleLogin());
    }

    List<STrack> tracks(Consumer<IFetchCallback<List<STrack>>> request) throws InterruptedException {
        AtomicReference<List<STrack>> result = new AtomicReference<>();
        request.accept(result::set);
        standIn.until(() -> result.get() != null);
        return result.get();
    }

    List<SFolder> folders(Consumer<IFetchCallback<List<SFolder>>> request) throws InterruptedException {
        AtomicReference<List<SFolder>> result = new AtomicReference<>();
        request.accept(result::set);
        standIn.until(() -> result.get() != null);
        return new ArrayList<>(result.get());
    }

    static List<String> titles(List<STrack> tracks) {
        List<String> titles = new ArrayList<>();
        for (STrack track : tracks) {
            titles.add(track.m_trackEntity.m_musicEntity.getTitle());
        }
        return titles;
    }

    @Test
    public void trackResultsCarryDurationsAndPageOn() throws Exception {
        ITrackSearch search = SYoutube.getTrackSearchWithDuration(4);
        List<STrack> page = tracks(callback -> search.fetch("rain", callback));
        assertEquals(asList("Lin Harbour - Night Market Rain", "Lin Harbour - Rain on the Pier",
                "Moonlight Tram - City of Rain", "Chen Paper Kite - Summer Rain Letter"), titles(page));
        MusicEntity first = page.get(0).m_trackEntity.m_musicEntity;
        assertEquals("tr02", first.getSourceId());
        assertEquals(TMusicPlatform.YOUTUBE.getValue(), first.getPlatform());
        assertEquals(198000, first.getDuration());

        assertEquals(4, tracks(search::fetch).size());
        List<STrack> last = tracks(search::fetch);
        assertEquals(asList("Tide Lantern - Sky Lantern Rain", "Lin Harbour - Harbour Rain Reprise"), titles(last));
        assertEquals(221000, last.get(0).m_trackEntity.m_musicEntity.getDuration());
        assertTrue(tracks(search::fetch).isEmpty());
    }

    @Test
    public void playlistResultsOpenAsTrackListsPageByPage() throws Exception {
        // a playlist's tracks are read with the Google account's token
        logInGoogle(standIn);
        List<SFolder> playlists = folders(callback -> SYoutube.getPlaylistSearch().fetch("rain", callback));
        List<String> names = new ArrayList<>();
        for (SFolder playlist : playlists) {
            names.add(playlist.folderEntity.getTitle());
        }
        assertEquals(asList("Rainy Day Songs", "Summer Rain Mix", "My Rain Favourites"), names);
        assertEquals(SYoutube.PATH_SEARCH_PLAYLIST + "/Rainy Day Songs", playlists.get(0).folderEntity.getPath());

        SFolder rainy = SYoutube.generateSFolder(playlists.get(0).folderEntity, 3);
        assertEquals(asList("Lin Harbour - Night Market Rain", "Lin Harbour - Rain on the Pier",
                "Moonlight Tram - City of Rain"), titles(tracks(callback -> rainy.fetch("", callback))));
        assertEquals(3, tracks(rainy::fetch).size());
        assertEquals(2, tracks(rainy::fetch).size());
        assertTrue(tracks(rainy::fetch).isEmpty());

        List<STrack> withDurations = tracks(callback -> SYoutube.generateSFolder(playlists.get(0).folderEntity).fetch("", callback));
        assertEquals(8, withDurations.size());
        assertEquals(198000, withDurations.get(0).m_trackEntity.m_musicEntity.getDuration());
    }

    /** J28: importing my YouTube playlists (five to a page) puts all of them in My Music. */
    @Test
    public void importPutsMyPlaylistsInMyMusic() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        Response.ErrorListener listener = error::set;
        SYoutube.getPlaylistImport(listener).fetch(result -> { });
        assertEquals(SYoutube.context.getString(R.string.apiYoutube_inValidToken), error.get().getMessage());

        logInGoogle(standIn);
        AtomicBoolean imported = new AtomicBoolean();
        SYoutube.getPlaylistImport(null).fetch(result -> imported.set(true));
        standIn.until(imported::get);
        List<SFolder> mine = folders(callback -> SLocal.getImportedYoutubeFolders().fetch("", callback));
        List<String> names = new ArrayList<>();
        for (SFolder playlist : mine) {
            names.add(playlist.folderEntity.getTitle());
        }
        assertEquals(asList("My Commute", "My Rain Favourites", "My Weekend", "My Winter", "My Focus", "My Road Trip"), names);
        SFolder commute = SAPI.generateSFolder(mine.get(0).folderEntity);
        List<STrack> tracks = tracks(callback -> commute.fetch("", callback));
        assertEquals(5, tracks.size());
        assertEquals(224000, tracks.get(0).m_trackEntity.m_musicEntity.getDuration());
    }
}
