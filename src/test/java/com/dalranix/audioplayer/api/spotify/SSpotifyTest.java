package com.dalranix.audioplayer.api.spotify;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.spotify.sdk.android.authentication.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.StandInRule;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: Spotify results (tracks, artists, albums, playlists), "see more" and opening one as a track list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class SSpotifyTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() throws Exception {
        logInSpotify(standIn);
    }

    /** Runs the app's Spotify login: its login activity, the SDK's login screen, the code exchange. */
    public static void logInSpotify(StandInRule standIn) throws Exception {
        SUser.SSpotifyLoginActivity login = Robolectric.buildActivity(SUser.SSpotifyLoginActivity.class).setup().get();
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        LoginActivity sdk = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        standIn.until(sdk::isFinishing);
        shadowOf(login).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        standIn.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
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

    static List<String> folderTitles(List<SFolder> folders) {
        List<String> titles = new ArrayList<>();
        for (SFolder folder : folders) {
            titles.add(folder.folderEntity.getTitle());
        }
        return titles;
    }

    @Test
    public void trackResultsPageOnUntilTheLastPage() throws Exception {
        SSpotify.getOptions().m_limit = 4;
        SFolder search = SSpotify.getTrackSearch();
        List<STrack> page = tracks(callback -> search.fetch("rain", callback));
        assertEquals(asList("Night Market Rain", "Rain on the Pier", "City of Rain", "Summer Rain Letter"), titles(page));
        MusicEntity first = page.get(0).m_trackEntity.m_musicEntity;
        assertEquals(TMusicPlatform.SPOTIFY.getValue(), first.getPlatform());
        assertEquals("Lin Harbour", first.getArtist());
        assertEquals(198000, first.getDuration());
        // a premium account plays the track itself, by its Spotify URI
        AtomicReference<String> streamUrl = new AtomicReference<>();
        page.get(0).fetchStreamUrl(streamUrl::set);
        standIn.until(() -> streamUrl.get() != null);
        assertEquals("spotify:track:tr02", streamUrl.get());
        assertEquals("spotify:track:tr02", page.get(0).m_streamUrl);

        assertEquals(asList("Choir of Rain", "Neon Rain", "Ruby Alley", "Midnight Scooter"), titles(tracks(search::fetch)));
        assertEquals(asList("Sky Lantern Rain", "Harbour Rain Reprise"), titles(tracks(search::fetch)));
        assertTrue(tracks(search::fetch).isEmpty());
    }

    @Test
    public void artistsAlbumsAndPlaylistsOpenAsTrackLists() throws Exception {
        List<SFolder> artists = folders(callback -> SSpotify.getArtistSearch().fetch("moonlight", callback));
        assertEquals(asList("Moonlight Tram"), folderTitles(artists));
        assertEquals(asList("Last Tram Home", "Moonlight Platform", "City of Rain"),
                titles(tracks(callback -> artists.get(0).fetch("", callback))));

        List<SFolder> albums = folders(callback -> SSpotify.getAlbumSearch().fetch("harbour", callback));
        assertEquals(asList("Harbour Lights", "Slow Ferry"), folderTitles(albums));
        assertEquals(SSpotify.PATH_SEARCH_PLAYLIST + "/Harbour Lights", albums.get(0).folderEntity.getPath());
        List<STrack> album = tracks(callback -> albums.get(0).fetch("", callback));
        assertEquals(asList("Harbour Lights", "Night Market Rain", "Blue Lighthouse"), titles(album));
        assertEquals("Harbour Lights", album.get(2).m_trackEntity.m_musicEntity.getAlbum());

        List<SFolder> playlists = folders(callback -> SSpotify.getPlaylistSearch().fetch("rainy", callback));
        assertEquals(asList("Rainy Day Songs"), folderTitles(playlists));
        assertEquals(8, tracks(callback -> playlists.get(0).fetch("", callback)).size());
    }

    /** The token is refreshed when it is within five minutes of expiring, before the request goes. */
    @Test
    public void anExpiringTokenIsRefreshedFirst() throws Exception {
        SUserEntity user = SUserModel.getUser();
        String token = user.getSpotifyToken();
        user.setSpotifyExpiredTime(System.currentTimeMillis() + 60 * 1000);
        assertEquals(asList("Winter Voices"), folderTitles(folders(callback -> SSpotify.getAlbumSearch().fetch("winter", callback))));
        assertNotEquals(token, user.getSpotifyToken());
        assertTrue(user.getSpotifyExpiredTime() > System.currentTimeMillis() + 50 * 60 * 1000);
    }

    /** A refresh the accounts service refuses ends the Spotify login. */
    @Test
    public void aRefusedRefreshLogsOut() throws Exception {
        SUserModel.getUser().setSpotifyRefreshToken("revoked");
        SUserModel.getUser().setSpotifyExpiredTime(System.currentTimeMillis());
        SSpotify.getAlbumSearch().fetch("winter", folders -> { });
        standIn.until(() -> !SUserModel.isSpotifyLogin());
    }

    /** An empty query answers at once with no results; without a login the personal playlists report it. */
    @Test
    public void emptyQueryAndNoLogin() throws Exception {
        List<List<SFolder>> answers = new ArrayList<>();
        SSpotify.getAlbumSearch().fetch("", answers::add);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isEmpty());

        SUserModel.clearAccountDataSpotify();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        Response.ErrorListener listener = error::set;
        SSpotify.getPersionalPlaylist(listener).fetch("", answers::add);
        assertEquals(SSpotify.context.getString(R.string.apiSpotify_invalidToken), error.get().getMessage());
        assertEquals(1, answers.size());
    }

    /** J29: importing my Spotify playlists puts them in My Music, each one opening to its tracks. */
    @Test
    public void importPutsMyPlaylistsInMyMusic() throws Exception {
        AtomicBoolean imported = new AtomicBoolean();
        SSpotify.getPlaylistImport(null).fetch(result -> imported.set(true));
        standIn.until(imported::get);
        List<SFolder> mine = folders(callback -> SLocal.getImportedSpotifyFolders().fetch("", callback));
        assertEquals(asList("My Commute", "My Rain Favourites", "My Weekend"), folderTitles(mine));
        SFolder commute = SAPI.generateSFolder(mine.get(0).folderEntity);
        assertEquals(asList("Last Tram Home", "Slow Ferry", "Midnight Scooter", "Harbour Lights", "City of Rain"),
                titles(tracks(callback -> commute.fetch("", callback))));
    }
}
