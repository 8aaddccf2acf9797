package com.dalranix.audioplayer.api.caltazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.volley.Volley;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import standin.BigData;
import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class STrackInfoUpdateServiceTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private Application app;
    private int finished;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Volley.getInstance(app).getRequestQueue().addRequestFinishedListener(request -> finished++);
    }

    private static MusicEntity track(String sourceId, String artist, String title) {
        MusicEntity music = new MusicEntity();
        music.setSourceId(sourceId);
        music.setArtist(artist);
        music.setTitle(title);
        music.setPlatform(TMusicPlatform.LOCAL.getValue());
        return music;
    }

    private MusicEntity stored(String sourceId) throws IOException {
        try (SDbController db = new SDbController(app)) {
            db.init();
            return db.queryMusicBySourceId(sourceId);
        }
    }

    // J44: a track added to the library gets its song id and genre from the track search; a track
    // the search does not know keeps none
    @Test
    public void addedTracksGetTheirSongIdFromTheTrackSearch() throws Exception {
        standIn.server.service(BigData.class).addSong("song-5-1", "So What", "Miles", "Kind of Blue", 5);
        SLocal.addToAllMusic(track("md5-known", "Miles", "So What"));
        SLocal.addToAllMusic(track("md5-unknown", "Nobody", "Noise"));

        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(STrackInfoUpdateService.class.getName())) {
                Robolectric.buildService(STrackInfoUpdateService.class, started).create().startCommand(0, 1);
            }
        }
        standIn.until(() -> finished == 2);

        assertEquals("song-5-1", stored("md5-known").getSongId());
        assertEquals(5, stored("md5-known").getGenre());
        assertTrue(TextUtils.isEmpty(stored("md5-unknown").getSongId()));
    }
}
