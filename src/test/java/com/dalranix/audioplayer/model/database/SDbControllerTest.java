package com.dalranix.audioplayer.model.database;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalranix.audioplayer.model.database.dao.SBaseDAO;
import com.dalranix.audioplayer.model.entities.BigDataEntity;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import io.realm.Sort;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDbControllerTest {
    private SDbController db;

    @Before
    public void setUp() {
        SBaseDAO.configuration = null;
        db = new SDbController(RuntimeEnvironment.getApplication());
        db.init();
    }

    @After
    public void tearDown() throws IOException {
        db.close();
    }

    private static MusicEntity track(String sourceId, String artist, String album) {
        MusicEntity music = new MusicEntity();
        music.setSourceId(sourceId);
        music.setTitle(sourceId);
        music.setArtist(artist);
        music.setAlbum(album);
        music.setPlatform(TMusicPlatform.LOCAL.getValue());
        return music;
    }

    private static MusicEntity track(String sourceId) {
        MusicEntity music = track(sourceId, "", "");
        music.setPlatform(TMusicPlatform.YOUTUBE.getValue());
        return music;
    }

    private static FolderEntity folder(String title) {
        FolderEntity folder = new FolderEntity();
        folder.setTitle(title);
        return folder;
    }

    private static List<String> sourceIds(List<PlaylistEntity> entries) {
        List<String> ids = new ArrayList<>();
        for (PlaylistEntity entry : entries) {
            ids.add(entry.getMusic().getSourceId());
        }
        return ids;
    }

    private static List<String> titles(List<?> rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            titles.add(row instanceof FolderEntity ? ((FolderEntity) row).getTitle() : ((HistoryEntity) row).getTitle());
        }
        return titles;
    }

    // J14: a played track is added to recently played, listed newest first, and can be removed
    @Test
    public void recentlyPlayedListsNewestFirstOnceEachAndRemoves() {
        FolderEntity recently = db.getRecentlyFolder();
        db.createPlaylist(track("yt:a"), recently);
        db.createPlaylist(track("yt:b"), recently);
        db.createPlaylist(track("yt:a"), recently);
        assertEquals(-1, db.createPlaylist(track("yt:c"), db.getAllSongFolder()));

        List<PlaylistEntity> recent = db.getPlaylist(recently, Sort.DESCENDING);
        assertEquals(asList("yt:a", "yt:b"), sourceIds(recent));

        // b is in no other folder, so removing it from recently played deletes the track too
        assertTrue(db.deletePlaylist(recent.get(1)));
        assertEquals(asList("yt:a"), sourceIds(db.getPlaylist(recently)));
        assertNull(db.queryMusicBySourceId("yt:b"));
        assertNotNull(db.queryMusicBySourceId("yt:a"));
    }

    @Test
    public void recentlyPlayedKeepsTheNewestHundred() {
        FolderEntity recently = db.getRecentlyFolder();
        for (int i = 0; i <= 100; i++) {
            db.createPlaylist(track("yt:" + i), recently);
        }
        List<PlaylistEntity> recent = db.getPlaylist(recently);
        assertEquals(100, recent.size());
        assertEquals("yt:100", recent.get(0).getMusic().getSourceId());
        assertEquals("yt:1", recent.get(99).getMusic().getSourceId());
    }

    // J30, J26: imported tracks are filed into all songs, platform, artist, album and genre folders
    @Test
    public void importedTracksAreFiledIntoTheLibraryFolders() {
        MusicEntity song = track("content://media/external/audio/media/1", "Ann", "Blue");
        song.setGenre(TGenresAttribute.JAZZ.ordinal());
        db.createOrUpdateMusics(asList(song, track("content://media/external/audio/media/2", "", "")));

        assertEquals(2, db.getPlaylist(db.getAllSongFolder()).size());
        assertEquals(2, db.getPlaylist(db.getLocalFolder()).size());
        List<FolderEntity> albums = db.getFolders(db.getAlbumsFolder());
        assertEquals(asList("Blue"), titles(albums));
        assertEquals("Ann", albums.get(0).getCreator());
        List<FolderEntity> artists = db.getFolders(db.getArtistsFolder());
        assertEquals(asList("Ann"), titles(artists));
        assertEquals(1, db.getPlaylist(db.getGenresSubfolder(TGenresAttribute.JAZZ)).size());

        // a second scan keeps the stored like state and adds no second entry
        MusicEntity stored = db.queryMusicBySourceId(song.getSourceId());
        stored.setLike(1);
        assertEquals(1, db.updateMusic(stored));
        db.createOrUpdateMusics(asList(track(song.getSourceId(), "Ann", "Blue")));
        assertEquals(1, db.queryMusicBySourceId(song.getSourceId()).getLike());
        assertEquals(2, db.getPlaylist(db.getAllSongFolder()).size());

        // a track gone from the phone leaves every folder, and its artist folder goes with it
        db.deleteMusics(asList(db.queryMusicBySourceId(song.getSourceId())));
        assertEquals(1, db.getPlaylist(db.getAllSongFolder()).size());
        assertTrue(db.getFolders(db.getArtistsFolder()).isEmpty());
        assertNull(db.queryMusicBySourceId(song.getSourceId()));
    }

    // J27: user folders live under My playlists, get unique titles, and are deleted with their entries
    @Test
    public void userFoldersGetUniqueTitlesUnderPlaylists() {
        FolderEntity playlists = db.getPlaylistFolder();
        FolderEntity mix = db.createFolder(folder("Mix"), playlists);
        assertEquals("Mix(1)", db.createFolder(folder("Mix"), playlists).getTitle());
        db.updateFolder(mix);
        assertEquals("a folder keeps its own title", "Mix", mix.getTitle());
        assertTrue(db.createPlaylist(track("yt:a"), mix) > 0);
        try {
            db.createFolder(folder("Other"), db.getAllSongFolder());
            fail();
        } catch (RuntimeException expected) {
        }

        assertTrue(db.deleteFolder(mix));
        assertEquals(asList("Mix(1)"), titles(db.getFolders(playlists)));
        assertTrue(db.getPlaylist(mix).isEmpty());
    }

    // J22: the search history holds each query once, newest first, filtered by keyword
    @Test
    public void searchHistoryKeepsEachQueryOnce() {
        for (String query : new String[]{"jazz", "rock", "jazz", ""}) {
            HistoryEntity history = new HistoryEntity();
            history.setTitle(query);
            db.createOrUpdateSearchHistory(history);
        }
        List<HistoryEntity> history = db.getSearchHistory(Sort.DESCENDING);
        assertEquals(asList("jazz", "rock"), titles(history));
        assertEquals(asList("rock"), titles(db.getSearchHistory("RO", Sort.DESCENDING)));
        assertTrue(db.deleteSearchHistory(history.get(0)));
        assertEquals(asList("rock"), titles(db.getSearchHistory()));
    }

    // J44: a batch of big-data records is deleted as a whole or not at all
    @Test
    public void bigDataBatchWithAnUnknownRecordDeletesNothing() {
        for (int i = 0; i < 2; i++) {
            BigDataEntity record = new BigDataEntity();
            record.setType(TBigDataAttribute.SONGBIASES.getType());
            record.setContent("{}");
            db.createBigData(record);
        }
        List<BigDataEntity> stored = db.queryBigDataByType(TBigDataAttribute.SONGBIASES);
        BigDataEntity unknown = new BigDataEntity();
        unknown.setId(99);

        db.deleteBigData(asList(stored.get(0), unknown));
        assertEquals(2, db.queryBigDataByType(TBigDataAttribute.SONGBIASES).size());
        db.deleteBigData(stored);
        assertTrue(db.queryBigDataByType(TBigDataAttribute.SONGBIASES).isEmpty());
    }
}
