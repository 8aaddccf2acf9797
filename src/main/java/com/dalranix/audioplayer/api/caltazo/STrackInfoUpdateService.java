/*
 * A started Android Service that fills in missing song ids for stored tracks. Static helpers start
 * it with one of three actions: a single track by source id, all tracks without a song id, or
 * every track of a serialized folder. onStartCommand loads the matching MusicEntity values from
 * the database, and updateTracks starts one asynchronous Caltazo track search per entity whose
 * song id is empty. Search callbacks receive this service and the track. For the all-tracks case,
 * SLocal's query feeds its results back through TracksWithoutSongIdCallback.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.TrackSearchCallback;
import unnamed.TrackSearchErrorListener;
import unnamed.TracksWithoutSongIdCallback;

public class STrackInfoUpdateService extends Service {
    private static final String ACTION_UPDATE_TRACK = "UPDATE_TRACK";
    private static final String ACTION_UPDATE_TRACK_ALL = "UPDATE_TRACK_ALL";
    private static final String ACTION_UPDATE_TRACK_FOLDER = "UPDATE_TRACK_FOLDER";

    private static final String EXTRA_SOURCE_ID = "EXTRA_SOURCE_ID";
    private static final String EXTRA_FOLDER_JSON = "EXTRA_FOLDER_JSON";

    /**
     * Static entry point forwarding an array of entities to updateTracks.
     */
    public static void dispatchUpdateTracks(STrackInfoUpdateService service, MusicEntity[] musicEntities) {
        service.updateTracks(musicEntities);
    }

    public static void updateTrack(Context context, String sourceId) {
        Intent intent = new Intent(context, STrackInfoUpdateService.class);
        intent.setAction(ACTION_UPDATE_TRACK);
        intent.putExtra(EXTRA_SOURCE_ID, sourceId);
        context.startService(intent);
    }

    public static void updateAllTrack(Context context) {
        Intent intent = new Intent(context, STrackInfoUpdateService.class);
        intent.setAction(ACTION_UPDATE_TRACK_ALL);
        context.startService(intent);
    }

    public static void updateFolder(Context context, SFolder folder) {
        Intent intent = new Intent(context, STrackInfoUpdateService.class);
        intent.setAction(ACTION_UPDATE_TRACK_FOLDER);
        // The folder travels in the Intent as a serialized string and is rebuilt by
        // SAPI.deserializeSFolder in onStartCommand.
        intent.putExtra(EXTRA_FOLDER_JSON, folder.serializeFolder());
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all work and goes straight to stopSelf.
        if (intent != null) {
            String action = intent.getAction();
            MusicEntity track;
            List<MusicEntity> entities;
            switch (action) {
                case ACTION_UPDATE_TRACK:
                    track = findTrackBySourceId(intent.getStringExtra(EXTRA_SOURCE_ID));
                    if (track != null) {
                        updateTracks(track);
                    }
                    break;
                case ACTION_UPDATE_TRACK_ALL:
                    updateTracksWithoutSongId();
                    break;
                case ACTION_UPDATE_TRACK_FOLDER:
                    SFolder folder = SAPI.deserializeSFolder(intent.getStringExtra(EXTRA_FOLDER_JSON));
                    entities = getFolderTracks(folder.folderEntity);
                    updateTracks(entities.toArray(new MusicEntity[entities.size()]));
                    break;
            }
        }
        // stopSelf runs right after the work is dispatched, whatever the action; the searches
        // finish later through their callbacks. START_NOT_STICKY keeps the system from restarting
        // the service for this command.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Nullable
    public final MusicEntity findTrackBySourceId(String sourceId) {
        // try-with-resources closes the controller. An IOException is logged and null is returned,
        // so callers must treat null as no track.
        try (SDbController controller = new SDbController(this)) {
            controller.init();
            return controller.queryMusicBySourceId(sourceId);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Returns the music of each playlist entry in the order the controller gives them, or an empty
     * list after a logged IOException.
     */
    public final List<MusicEntity> getFolderTracks(FolderEntity folderEntity) {
        try (SDbController controller = new SDbController(this)) {
            controller.init();
            List<MusicEntity> musicEntities = new ArrayList<>();
            for (PlaylistEntity playlistEntity : controller.getPlaylist(folderEntity)) {
                musicEntities.add(playlistEntity.getMusic());
            }
            return musicEntities;
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
        return new ArrayList<>();
    }

    public final void updateTracksWithoutSongId() {
        SLocal.getMusicEntityWithoutSongId().fetch(new TracksWithoutSongIdCallback(this));
    }

    /**
     * Tracks that already have a song id are skipped, and each remaining track gets its own search
     * task and callback.
     */
    public final void updateTracks(MusicEntity... musicEntities) {
        for (MusicEntity track : musicEntities) {
            if (TextUtils.isEmpty(track.getSongId())) {
                IFetchByKey<MusicEntity, MusicEntity> task = SCaltazo.getTrackSearch(new TrackSearchErrorListener(this));
                task.fetch(track, new TrackSearchCallback(this, track));
            }
        }
    }
}
