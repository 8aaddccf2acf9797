package com.dalranix.audioplayer.controller.player;

import android.content.Context;
import android.net.Uri;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.MusicServices;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app as SApplication starts it (services and analytics) and a local library whose files the
 * player can open: each track is a MediaStore content URI the shadowed MediaPlayer knows.
 */
public final class PlayerTestLibrary {
    public static final int TRACK_MS = 10000;

    private PlayerTestLibrary() {
    }

    public static void start() {
        MusicServices.start();
        GA.getInstance().init(RuntimeEnvironment.getApplication(), SUserModel.getUser().getUuid());
    }

    /** Adds a local track to My Music; genre is a TGenresAttribute ordinal. */
    public static MusicEntity addLocalTrack(int number, String title, int genre) {
        MusicEntity music = new MusicEntity();
        music.setSourceId("content://media/external/audio/media/" + number);
        music.setTitle(title);
        music.setArtist("Band");
        music.setAlbum("Album");
        music.setGenre(genre);
        music.setPlatform(TMusicPlatform.LOCAL.getValue());
        music.setDuration(TRACK_MS);
        SLocal.addToAllMusic(music);
        ShadowMediaPlayer.addMediaInfo(dataSource(music), new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        return music;
    }

    public static DataSource dataSource(MusicEntity music) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(music.getSourceId()));
    }

    /** The media path of My Music's all-songs list, "/<folder id>". */
    public static String allSongsPath() {
        Context context = RuntimeEnvironment.getApplication();
        SDbController database = new SDbController(context);
        database.init();
        return "/" + database.getAllSongFolder().getId();
    }
}
