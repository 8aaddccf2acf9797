package com.dalranix.audioplayer.model.localsync;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.dao.SBaseDAO;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SMusicProviderTest {
    private Context context;

    @Before
    public void setUp() {
        SBaseDAO.configuration = null;
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private Uri addAudio(String title, String artist, String album, String genre, boolean ringtone) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DURATION, 180000);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Albums.ALBUM_ART, "/sdcard/art/" + album + ".jpg");
        values.put(MediaStore.Audio.Media.GENRE, genre);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone ? 1 : 0);
        return context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    // J30: the phone's tracks (not its ringtones) are read with genre and art, and stored in the library
    @Test
    public void phoneTracksAreReadAndStoredAsLocalMusic() throws IOException {
        Uri song = addAudio("So What", "Miles", "Kind of Blue", "Jazz", false);
        Uri unknown = addAudio("Demo", "<unknown>", "Misc", null, false);
        addAudio("Bell", "Phone", "Tones", null, true);

        Map<String, MusicEntity> music = SMusicProvider.getAllMusic(context);
        assertEquals(new HashSet<>(Arrays.asList(song.toString(), unknown.toString())), music.keySet());
        MusicEntity so = music.get(song.toString());
        assertEquals(TGenresAttribute.JAZZ.ordinal(), so.getGenre());
        assertEquals("/sdcard/art/Kind of Blue.jpg", so.getArtUri());
        assertEquals(180000, so.getDuration());
        assertEquals("", music.get(unknown.toString()).getArtist());

        try (SDbController db = new SDbController(context)) {
            db.init();
            db.createOrUpdateMusics(new ArrayList<>(music.values()));
            assertEquals(2, db.getPlaylist(db.getLocalFolder()).size());
        }
    }
}
