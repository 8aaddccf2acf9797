/*
 * Static gateway between the app and its local music database, used for library, playlist and
 * recently-played changes, local-storage sync and folder lookups by path. Most methods open an
 * SDbController in try-with-resources, call init(), run one query or write, and let the controller
 * close. Writes that change the library usually set SCaltazo's backup flag and send a
 * LocalBroadcastManager intent with a DATA_* action and ARG_* extras, naming the affected folder
 * as "/" plus its id. init(Context, SLocalOptions) must run first, because most methods read the
 * static appContext and options. Failures are mostly logged to Crashlytics and turned into empty
 * arrays, fallback search or folder objects, or silent returns rather than thrown.
 */
package com.dalranix.audioplayer.api.local;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBMylistsCreateDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.STrackInfoUpdateService;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TFolderAttribute;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.localsync.SLocalSyncLaunchActivity;
import com.dalranix.audioplayer.model.localsync.SLocalSynchronizeService;
import com.dalranix.audioplayer.model.localsync.SMusicProvider;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.util.SMD5Util;
import com.dalranix.audioplayer.util.SSystemUtil;
import com.dalranix.audioplayer.util.phantom.PhantomFolder;
import com.dalranix.audioplayer.util.phantom.PhantomPlaylistSearch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.EmptyPlaylistSearch;
import unnamed.LocalGenresEmptyPlaylistSearch;
import unnamed.FolderUpdateTask;
import unnamed.TrackIndexCollector;
import unnamed.LocalTrackMd5Filler;
import unnamed.SyncLocalRunnable;
import unnamed.LibraryTrackEntity;
import unnamed.LocalPlaylistSearch;
import unnamed.FolderOwner;
import unnamed.FolderSongSearch;
import unnamed.LocalSearchFolder;
import unnamed.MusicEntityFetch;

/**
 * Has only static members, so the shared state is appContext and options, written by init and read
 * by nearly every method.
 */
public class SLocal {

    /**
     * Action strings for the local broadcasts sent below; a receiver registered on one of them
     * gets the ARG_SOURCE_ID and folder path extras.
     */
    public static final String DATA_CHANGE_MY_MUSIC = "DATA_CHANGE_MY_MUSIC";
    public static final String DATA_RECENTLY_ADD = "DATA_RECENTLY_ADD";
    public static final String DATA_RECENTLY_DELETE = "DATA_RECENTLY_DELETE";
    public static final String DATA_DELETE_MY_MUSIC = "DATA_DELETE_MY_MUSIC";
    public static final String DATA_ADD_MY_MUSIC = "DATA_ADD_MY_MUSIC";

    /**
     * Extra keys: ARG_SOURCE_ID carries the track's source id or "" for folder-wide changes,
     * ARG_FOLDER_PATH one path such as "/12", and ARG_FOLDERS_PATH the whole path array passed to
     * a broadcast.
     */
    public static final String ARG_SOURCE_ID = "ARG_SOURCE_ID";
    public static final String ARG_FOLDER_PATH = "ARG_FOLDER_PATH";
    public static final String ARG_FOLDERS_PATH = "ARG_FOLDERS_PATH";
    /**
     * Built from the enum constant's name, so it reads "/LOCAL/searchTrack" and follows any rename
     * of that constant.
     */
    public static final String PATH_SEARCH_TRACK = "/" + TMusicPlatform.LOCAL.name() + "/searchTrack";
    public static final String PATH_SEARCH_PLAYLIST = "/" + TMusicPlatform.LOCAL.name() + "/searchPlaylist";

    /**
     * Application context stored by init; database controllers, toasts and broadcasts all use it,
     * so calls made before init find it null.
     */
    public static Context appContext;
    public static SLocalOptions options;

    /**
     * Playlist id checked in removeTrackFromPlaylist; an entry carrying it is removed from the
     * whole library rather than from one folder.
     */
    public static final int TAG_LOCAL_MUSIC = -1000;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Persists a new order through updatePlaylistIndex; a null or empty list does nothing. The
     * broadcast path comes from the first entry's folder id, so all entries are expected to share
     * one folder; entries of folder 7 broadcast "/7".
     */
    public static void commitTrackSortingPlaylist(List<PlaylistEntity> playlistEntitys) {
        if (playlistEntitys == null || playlistEntitys.size() == 0)
            return;
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            dbController.updatePlaylistIndex(playlistEntitys);
            PlaylistEntity playlistEntity = playlistEntitys.get(0);
            broadcastMyMusicChange("",
                    "/" + playlistEntity.getFolder_id());
            SCaltazo.setNeedBackup(true);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    public static void commitTrackSortingSTrack(List<STrack> tracks) {
        List<PlaylistEntity> playlistEntities = new ArrayList<>();
        // Walks the tracks backwards, so tracks [A, B, C] reach the database as [C, B, A], and the
        // first entry, whose folder names the broadcast, is the last track.
        for (int i = tracks.size() - 1; i >= 0; i--) {
            playlistEntities.add(tracks.get(i).m_trackEntity.m_playlistEntity);
        }
        commitTrackSortingPlaylist(playlistEntities);
    }

    /**
     * Routes one playlist row to the right removal: the recommend list, the whole library, or the
     * row alone in its parent folder. A null entry is ignored.
     */
    public static void removeTrackFromPlaylist(PlaylistEntity playlistEntity) {
        if (playlistEntity == null)
            return;
        // An id of -20 goes to SCaltazo's recommend-list removal and touches no local table here.
        if (playlistEntity.getId() == -20) {
            SCaltazo.removeTrackFromRecomendList(playlistEntity);
        } else if (playlistEntity.getId() == TAG_LOCAL_MUSIC) {    //无父目录，直接通知从全部音乐里移除
            removeFromAllMusicWithToast(playlistEntity.getMusic().getSourceId());
        } else {
            try (SDbController dbController = new SDbController(appContext)) {
                dbController.init();
                // The parent folder decides the kind of removal; if it no longer exists, neither
                // branch below runs and nothing changes.
                FolderEntity parentFolder = dbController.queryFolderById(playlistEntity.getFolder_id());
                // For these four folder attributes the music itself is deleted from the library
                // with a toast, instead of only this playlist row.
                if (parentFolder != null
                        && (parentFolder.getAttribute() == TFolderAttribute.ALL.getType()
                        || parentFolder.getAttribute() == TFolderAttribute.ARTISTS.getType()
                        || parentFolder.getAttribute() == TFolderAttribute.ALBUMS.getType()
                        || parentFolder.getAttribute() == TFolderAttribute.GENRES.getType())) {
                    removeFromAllMusicWithToast(playlistEntity.getMusic().getSourceId());
                } else if (parentFolder != null) {
                    // Only this row is deleted; the music stays in the library and in other
                    // folders.
                    dbController.deletePlaylist(playlistEntity);
                    SCaltazo.setNeedBackup(true);

                    if (parentFolder.getAttribute() == TFolderAttribute.RECENTLY.getType())//最近播放和其他文件夹歌曲的删除通知不一样
                        broadcastRecentlyDelete(playlistEntity.getMusic().getSourceId());
                    else
                        broadcastMyMusicDelete(playlistEntity.getMusic().getSourceId(),
                                "/" + parentFolder.getId());
                }
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }

    public static void removeTrackFromRecomentList(STrack track) {
        SCaltazo.toggleDislikeMusic(track);
    }

    /**
     * True when queryMyPlaylist finds a row for the source id; an IOException is logged and reads
     * as false.
     */
    public static boolean isInAllMusic(String sourceId) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return dbController.queryMyPlaylist(sourceId) != null;
        } catch (IOException e) {
            Crashlytics.logException(e);
            return false;
        }
    }

    public static boolean isInAllMusic(STrack track) {
        return isInAllMusic(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    /**
     * Deletes a music entity and tells listeners every folder it was in. An unknown source id
     * returns without deleting, flagging a backup or broadcasting.
     */
    public static void removeFromAllMusic(String sourceId) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            MusicEntity musicEntity = dbController.queryMusicBySourceId(sourceId);
            if (musicEntity == null)
                return;

            // Folders are read before deleteMusic, while the music still exists, so the broadcast
            // can name every folder it sat in.
            SparseArray<FolderEntity> folders =
                    dbController.getFolderWhichHasMusic(musicEntity);
            List<String> foldersPath = new ArrayList<>();
            for (int i = 0; i < folders.size(); i++) {
                FolderEntity folderEntity = folders.valueAt(i);
                // LOCAL, RECENTLY and LIKE_STATE folders are left out of the broadcast paths; only
                // other folders are listed, each as "/" plus its id.
                if (folderEntity.getAttribute() != TFolderAttribute.LOCAL.getType()
                        && folderEntity.getAttribute() != TFolderAttribute.RECENTLY.getType()
                        && folderEntity.getAttribute() != TFolderAttribute.LIKE_STATE.getType()) {
                    foldersPath.add("/" + folderEntity.getId());
                }
            }
            dbController.deleteMusic(musicEntity);
            SCaltazo.setNeedBackup(true);
            // If every folder was excluded the array is empty, and broadcastMyMusicDelete then
            // sends no single ARG_FOLDER_PATH, only the empty array.
            broadcastMyMusicDelete(sourceId, foldersPath.toArray(new String[foldersPath.size()]));
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts a local scan unless one is already running; without storage permission it opens the
     * launch activity instead and starts no service.
     */
    public static void startLocalSyncWithService(Context context) {
        if (!SSystemUtil.isStoragePermissionGrated(context)) {
            Intent launchIntent = new Intent(context, SLocalSyncLaunchActivity.class);
            // Needed because the given context may not be an Activity, and Android requires a new
            // task when starting an activity from such a context.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            return;
        }

        // Skips startService while the service runs, so a second call does not deliver another
        // start request to it.
        if (!isLocalSyncServiceRunning(context)) {
            Intent localSyncIntent = new Intent(context, SLocalSynchronizeService.class);
            context.startService(localSyncIntent);
        }
    }

    public static boolean isLocalSyncServiceRunning(Context context) {
        return SSystemUtil.isServiceRunning(context, SLocalSynchronizeService.class);
    }

    /**
     * Blocking sync of the database with the music found by SMusicProvider: rows no longer found
     * are deleted first, then everything found is created or updated. Runs on the calling thread.
     */
    public static void synchronizeLocal(Context context) {
        try (SDbController dbController = new SDbController(context)) {
            dbController.init();
            // Only entries of the local folder are compared, so music the provider does not report
            // is dropped only from there, not from other sources.
            List<PlaylistEntity> musicInDb = dbController.getPlaylist(dbController.getLocalFolder());
            Map<String, MusicEntity> musicInProvider = SMusicProvider.getAllMusic(context);

            //step1: delete unexist music from database
            List<MusicEntity> musicToDelete = new ArrayList<>();
            for (PlaylistEntity entity : musicInDb) {
                // Matching is by source id, the key of the provider map; a database entry whose id
                // is absent from the map is marked for deletion.
                if (musicInProvider.containsKey(entity.getMusic().getSourceId()))
                    continue;
                musicToDelete.add(entity.getMusic());
            }
            // Deletion happens before the create-or-update pass, so a source id present in both
            // sets is kept and updated.
            dbController.deleteMusics(musicToDelete);

            //step2: create or update the music found by the provider
            List<MusicEntity> musicToCreateOrUpdate = new ArrayList<>();
            List<Map.Entry<String, MusicEntity>> entrys = new ArrayList<>(musicInProvider.entrySet());
            //倒序插入
            for (int i = entrys.size() - 1; i >= 0; i--) {
                musicToCreateOrUpdate.add(entrys.get(i).getValue());
            }
            dbController.createOrUpdateMusics(musicToCreateOrUpdate);
            // Listeners are pointed at the all-songs folder, not the local folder, though the
            // local folder is what was compared.
            broadcastMyMusicChange("",
                    "/" + dbController.getAllSongFolder().getId());
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Runs the sync work on a new thread and reports through the given notify object.
     */
    public static void synchronizeLocalAsync(Context context, IFetchNotify notify) {
        // Only the application context is handed to the thread, so an Activity passed in is not
        // held for the thread's lifetime.
        final Context applicationContext = context.getApplicationContext();
        // The callback is held weakly, so a caller that goes away before the thread finishes can
        // be collected.
        final WeakReference<IFetchNotify> weakReference = new WeakReference<>(notify);
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, usually the main thread.
        final Handler handler = new Handler();
        new Thread(new SyncLocalRunnable(applicationContext, weakReference, handler)).start();
    }

    /**
     * True when the path's folder is a user playlist folder (PLAYLISTS or CUSTOMER attribute).
     */
    public static boolean isMyLocalfolder(String path) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            // Paths start with "/", so "/12/abc".split("/") gives ["", "12", "abc"] and index 1
            // holds the folder id 12.
            String[] pathArray = path.split("/");
            FolderEntity folder = dbController.queryFolderById(Integer.valueOf(pathArray[1]));
            return folder != null
                    && (folder.getAttribute() == TFolderAttribute.PLAYLISTS.getType()
                    || folder.getAttribute() == TFolderAttribute.CUSTOMER.getType());
        } catch (Exception e) {
            // Any failure, including a missing or non-numeric id segment, reads as false.
            return false;
        }
    }

    /**
     * Same path rule as isMyLocalfolder; true only for an ARTISTS folder, and any failure reads as
     * false.
     */
    public static boolean isArtistFolder(String path) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            String[] pathArray = path.split("/");
            FolderEntity folder = dbController.queryFolderById(Integer.valueOf(pathArray[1]));
            return folder != null
                    && folder.getAttribute() == TFolderAttribute.ARTISTS.getType();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same path rule as isMyLocalfolder; true only for an ALBUMS folder, and any failure reads as
     * false.
     */
    public static boolean isAlbumFolder(String path) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            String[] pathArray = path.split("/");
            FolderEntity folder = dbController.queryFolderById(Integer.valueOf(pathArray[1]));
            return folder != null
                    && folder.getAttribute() == TFolderAttribute.ALBUMS.getType();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same path rule as isMyLocalfolder; true only for a GENRES folder, and any failure reads as
     * false.
     */
    public static boolean isGenreFolder(String path) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            String[] pathArray = path.split("/");
            FolderEntity folder = dbController.queryFolderById(Integer.valueOf(pathArray[1]));
            return folder != null
                    && folder.getAttribute() == TFolderAttribute.GENRES.getType();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same path rule as isMyLocalfolder; true only for the RECENTLY folder, and any failure reads
     * as false.
     */
    public static boolean isRecently(String path) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            String[] pathArray = path.split("/");
            FolderEntity folder = dbController.queryFolderById(Integer.valueOf(pathArray[1]));
            return folder != null
                    && folder.getAttribute() == TFolderAttribute.RECENTLY.getType();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the recently-played music in the order getPlaylist gives its rows; any exception
     * yields an empty array.
     */
    public static MusicEntity[] queryRecentlyMusicEntity() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            List<PlaylistEntity> playlistEntities = dbController.getPlaylist(dbController.getRecentlyFolder());
            MusicEntity[] musicEntities = new MusicEntity[playlistEntities.size()];
            for (int i = 0; i < musicEntities.length; i++) {
                musicEntities[i] = playlistEntities.get(i).getMusic();
            }
            return musicEntities;
        } catch (Exception e) {
            return new MusicEntity[0];
        }
    }

    /**
     * Adds one music entity to the recently-played folder, flags a backup and sends
     * DATA_RECENTLY_ADD for its source id.
     */
    public static void addRecentlyPlay(MusicEntity musicEntity) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            dbController.createPlaylist(musicEntity, dbController.getRecentlyFolder());
            SCaltazo.setNeedBackup(true);
            broadcastRecentlyAdd(musicEntity.getSourceId());
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Hands the given entities to importRecentlyFromFirst, then sends a recently-delete broadcast
     * with an empty source id so listeners reload the whole list. An IOException is swallowed
     * without logging or broadcasting.
     */
    public static void appendOldRecently(Collection<MusicEntity> musicEntities) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            dbController.importRecentlyFromFirst(musicEntities.toArray(new MusicEntity[musicEntities.size()]));
            notifyRecentlyCleared();
        } catch (IOException e) {
            // ignored
        }
    }

    /**
     * Returns the local folder's playlist rows, or an empty list after a logged IOException.
     */
    public static List<PlaylistEntity> queryLocalMusics() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return dbController.getPlaylist(dbController.getLocalFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new ArrayList<>();
        }
    }

    /**
     * Flattens the all-songs folder's rows to their music entities, keeping row order; any
     * exception yields an empty array.
     */
    public static MusicEntity[] queryAllMusicEntity() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            List<PlaylistEntity> allPlaylist = dbController.getPlaylist(dbController.getAllSongFolder());
            MusicEntity[] musicEntities = new MusicEntity[allPlaylist.size()];
            for (int i = 0; i < musicEntities.length; i++) {
                musicEntities[i] = allPlaylist.get(i).getMusic();
            }
            return musicEntities;
        } catch (Exception e) {
            return new MusicEntity[0];
        }
    }

    /**
     * Rows of the given folder as an array; any exception yields an empty array.
     */
    public static PlaylistEntity[] queryPlaylistByFolder(FolderEntity folderEntity) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return dbController.getPlaylist(folderEntity).toArray(new PlaylistEntity[0]);
        } catch (Exception e) {
            return new PlaylistEntity[0];
        }
    }

    /**
     * Child folders of the albums folder; any exception yields an empty array.
     */
    public static FolderEntity[] queryAlbumFolderEntities() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            List<FolderEntity> folderEntities = dbController.getFolders(dbController.getAlbumsFolder());
            return folderEntities.toArray(new FolderEntity[folderEntities.size()]);
        } catch (Exception e) {
            return new FolderEntity[0];
        }
    }

    /**
     * Child folders of the artists folder; any exception yields an empty array.
     */
    public static FolderEntity[] queryArtistFolderEntities() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            List<FolderEntity> folderEntities = dbController.getFolders(dbController.getArtistsFolder());
            return folderEntities.toArray(new FolderEntity[folderEntities.size()]);
        } catch (Exception e) {
            return new FolderEntity[0];
        }
    }

    /**
     * Child folders of the genres folder; any exception yields an empty array.
     */
    public static FolderEntity[] queryGenreFolderEntities() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            List<FolderEntity> folderEntities = dbController.getFolders(dbController.getGenresFolder());
            return folderEntities.toArray(new FolderEntity[folderEntities.size()]);
        } catch (Exception e) {
            return new FolderEntity[0];
        }
    }

    /**
     * Must run before the other methods. Stores the application context rather than the given one,
     * so an Activity passed in is not kept alive by the static field.
     */
    public static void init(Context context, SLocalOptions options) {
        appContext = context.getApplicationContext();
        SLocal.options = options;
    }

    /**
     * The controller only looks up the playlists folder; the returned search gets that folder
     * entity, not the controller, which closes on return. IOException gives a
     * PhantomPlaylistSearch.
     */
    public static IPlaylistSearch getPlaylists() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return new LocalPlaylistSearch(appContext, options, dbController.getPlaylistFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomPlaylistSearch();
        }
    }

    /**
     * Like getPlaylists but for the albums folder, with the same PhantomPlaylistSearch fallback.
     */
    public static IPlaylistSearch getAlbums() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return new LocalPlaylistSearch(appContext, options, dbController.getAlbumsFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomPlaylistSearch();
        }
    }

    /**
     * Like getPlaylists but for the artists folder; this one falls back to an EmptyPlaylistSearch.
     */
    public static IPlaylistSearch getArtists() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return new LocalPlaylistSearch(appContext, options, dbController.getArtistsFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new EmptyPlaylistSearch();
        }
    }

    /**
     * SLocalGenres is built without the controller; opening it only decides between that and the
     * LocalGenresEmptyPlaylistSearch fallback.
     */
    public static IPlaylistSearch getGenres() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return new SLocalGenres(appContext, options);
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new LocalGenresEmptyPlaylistSearch();
        }
    }

    /**
     * Wraps the local folder in an SLocalFolder, or returns a PhantomFolder after a logged
     * IOException.
     */
    public static SFolder getLocalTracks() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return getLocalFolder(dbController.getLocalFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomFolder();
        }
    }

    /**
     * Wraps the all-songs folder in an SLocalFolder, or returns a PhantomFolder after a logged
     * IOException.
     */
    public static SFolder getTracks() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return getLocalFolder(dbController.getAllSongFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomFolder();
        }
    }

    /**
     * Creates a user playlist under the playlists folder and logs the creation to SBigDataLog. A
     * null or empty title throws a RuntimeException before anything is written.
     */
    public static void createPlaylistFolder(@NonNull String title) {
        if (TextUtils.isEmpty(title))
            throw new RuntimeException("title should not empty");
        FolderEntity folderEntity = new FolderEntity();
        folderEntity.setCreateTime(System.currentTimeMillis());
        // The list id is the current millisecond time as a string, read in a second call, so it
        // can differ from createTime by a millisecond.
        folderEntity.setListId(String.valueOf(System.currentTimeMillis()));
        folderEntity.setTitle(title);
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            database.createFolder(folderEntity, database.getPlaylistFolder());
            // Built after createFolder, so it carries whatever update time the database write left
            // on the entity; an empty Caltazo email is sent as null.
            SDBMylistsCreateDTO createDTO = new SDBMylistsCreateDTO(folderEntity.getListId(), folderEntity.getTitle(),
                    folderEntity.getCreateTime(), folderEntity.getUpdateTime(), SUserModel.getUser().getUuid(),
                    TextUtils.isEmpty(SUserModel.getUser().getCaltazoEmail()) ? null
                            : SUserModel.getUser().getCaltazoEmail());
            SBigDataLog.insertMylistsCreate(createDTO);
            SCaltazo.setNeedBackup(true);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Renames a playlist in the database and then pushes the folder through updateFolderRemote. An
     * empty name throws before anything is written.
     */
    public static void renamePlaylist(@NonNull SFolder folder, String name) {
        if (TextUtils.isEmpty(name))
            throw new RuntimeException("newTitle should not empty");
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            FolderEntity folderEntity = folder.folderEntity;
            // The title is set on the folder's own entity, so the caller's SFolder shows the new
            // name even if the database update then fails.
            folderEntity.setTitle(name);
            database.updateFolder(folderEntity);
            SCaltazo.setNeedBackup(true);
            updateFolderRemote(folder);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    public static void clearSpotify() {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            database.clearSpotifyFolders();
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Deletes every given folder over one controller, then broadcasts a folder-wide change with an
     * empty path and flags a backup; an empty argument list still broadcasts.
     */
    public static void deletePlaylistFolder(@NonNull SFolder... folders) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            for (SFolder sFolder : folders) {
                database.deleteFolder(sFolder.folderEntity);
            }
            notifyMyMusicChange();
            SCaltazo.setNeedBackup(true);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Re-creates a folder under the playlists folder and returns what createFolder returns; an
     * IOException returns a new empty FolderEntity, not null.
     */
    public static FolderEntity restorePlaylistFolder(FolderEntity folderEntity) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            return database.createFolder(folderEntity, database.getPlaylistFolder());
        } catch (IOException e) {
            return new FolderEntity();
        }
    }

    /**
     * Adds tracks to a folder in reverse argument order, so tracks A, B, C are stored as C, B, A.
     * The remote update and the track-info service run even when the FolderEntity overload rejects
     * the folder.
     */
    public static void addTrackToPlaylist(@NonNull SFolder folder, @NonNull STrack... tracks) {
        List<MusicEntity> musicEntities = new ArrayList<>();
        for (int i = tracks.length - 1; i >= 0; i--) {
            musicEntities.add(tracks[i].m_trackEntity.m_musicEntity);
        }
        addTrackToPlaylist(folder.folderEntity, musicEntities);

        updateFolderRemote(folder);
        STrackInfoUpdateService.updateFolder(appContext, folder);
    }

    /**
     * Deletes each track's playlist row and skips tracks without one; unlike
     * removeTrackFromPlaylist it neither flags a backup nor broadcasts.
     */
    public static void deleteTrackFromPlaylsit(@NonNull STrack... tracks) {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            for (STrack track : tracks) {
                PlaylistEntity playlistEntity = track.m_trackEntity.m_playlistEntity;
                if (playlistEntity != null)
                    dbController.deletePlaylist(playlistEntity);
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Stores the tracks' music entities and broadcasts a change for the all-songs folder.
     */
    public static void createOrUpdateTrack(List<STrack> tracks) {
        createOrUpdateTracksNotify(tracks, true);
    }

    /**
     * Same storage as createOrUpdateTrack but sends no broadcast.
     */
    public static void createOrUpdateTrackSilently(List<STrack> tracks) {
        createOrUpdateTracksNotify(tracks, false);
    }

    /**
     * Copies the music entities into a new list first, so the reversal in
     * createOrUpdateMusicEntities leaves the caller's list untouched.
     */
    public static void createOrUpdateTracksNotify(List<STrack> tracks, boolean notify) {
        List<MusicEntity> musicEntities = new ArrayList<>();
        for (STrack track : tracks) {
            musicEntities.add(track.m_trackEntity.m_musicEntity);
        }
        createOrUpdateMusicEntities(musicEntities, notify);

    }

    public static void clearYoutube() {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            database.clearYoutubeFolders();
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Converts the given folders and replaces the imported folders of one platform: the old ones
     * are cleared, then the new ones are imported. Platforms other than SPOTIFY and YOUTUBE write
     * nothing.
     */
    public static void importPlaylist(List<SFolder> sFolders, TMusicPlatform platform) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            List<FolderEntity> folderEntities = new ArrayList<>();
            for (SFolder folder : sFolders) {
                folderEntities.add(SAPI.generateFolderEntity(folder.m_SFolderEntity));
            }

            if (platform == TMusicPlatform.SPOTIFY) {
                database.clearSpotifyFolders();
                database.importSpotifyFolders(folderEntities);
            } else if (platform == TMusicPlatform.YOUTUBE) {
                database.clearYoutubeFolders();
                database.importYoutubeFolders(folderEntities);
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Wraps any folder entity in an SLocalFolder with the shared context and options;
     * generateSFolder below does the same.
     */
    public static SFolder getLocalFolder(FolderEntity folderEntity) {
        return new SLocalFolder(appContext, options, folderEntity);
    }

    public static SFolder generateSFolder(FolderEntity folderEntity) {
        return new SLocalFolder(appContext, options, folderEntity);
    }

    /**
     * Wraps the radio folder, or returns a PhantomFolder after a logged IOException.
     */
    public static SFolder getRadioTracks() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return getLocalFolder(dbController.getRadioFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomFolder();
        }
    }

    /**
     * Builds the search straight from the given folder without opening the database.
     */
    public static IPlaylistSearch getLocalPlaylist(FolderEntity folderEntity) {
        return new LocalPlaylistSearch(appContext, options, folderEntity);
    }

    public static IPlaylistSearch getFolderSearch() {
        return new FolderOwner(appContext);
    }

    public static IPlaylistSearch getFolderSongSearch(FolderEntity folderEntity) {
        return new FolderSongSearch(appContext, folderEntity);
    }

    /**
     * Song search over the imported Spotify folder, or a PhantomPlaylistSearch after a logged
     * IOException.
     */
    public static IPlaylistSearch getImportedSpotifyFolders() {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            return getFolderSongSearch(database.getSpotifyPlaylistFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomPlaylistSearch();
        }
    }

    /**
     * Song search over the imported YouTube folder, or a PhantomPlaylistSearch after a logged
     * IOException.
     */
    public static IPlaylistSearch getImportedYoutubeFolders() {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            return getFolderSongSearch(database.getYoutubePlaylistFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomPlaylistSearch();
        }
    }

    /**
     * Wraps the share folder, or returns a PhantomFolder after a logged IOException.
     */
    public static SFolder getSharePlaylist() {
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            return getLocalFolder(dbController.getShareFolder());
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new PhantomFolder();
        }
    }

    /**
     * Wraps a bare music entity as a track; the overload below also keeps the playlist row, which
     * later removal and sorting calls read.
     */
    public static STrack generateTrack(MusicEntity musicEntity) {
        return new SLocalTrack(appContext, new LibraryTrackEntity(musicEntity));
    }

    public static STrack generateTrack(PlaylistEntity playlistEntity) {
        return new SLocalTrack(appContext, new LibraryTrackEntity(playlistEntity));
    }

    public static IFetch<List<MusicEntity>> getMusicEntityWithoutSongId() {
        return new MusicEntityFetch();
    }

    /**
     * 比如对"/1/YbfgvJM_Fw"
     * result : "YbfgvJM_Fw"
     */
    public static String parseSourceIdInPath(String path) {
        // Takes the source id from a "/folderId/sourceId" path; any failure, such as a path with
        // no id segment, is logged and gives "".
        try (SDbController dbController = new SDbController(appContext)) {
            String[] pathArray = path.split("/");
            dbController.init();
            FolderEntity folderEntity = dbController.queryFolderById(Integer.valueOf(pathArray[1]));
            // With no folder for that id, the remaining segments are joined without slashes, so
            // "/9/a/b" gives "ab".
            if (folderEntity == null) {
                String result = "";
                for (int i = 2; i < pathArray.length; i++) {
                    result += pathArray[i];
                }
                return result;
            }
            // With a known folder, every "/folderId/" occurrence is removed, so "/1/YbfgvJM_Fw"
            // gives "YbfgvJM_Fw" and "/1/a/b" gives "a/b".
            return path.replace("/" + pathArray[1] + "/", "");
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("SLocal.parseSourceIDInPath failed:" + path, e));
        }
        return "";
    }

    /**
     * Child folders of the playlists folder; any exception yields an empty array.
     */
    public static FolderEntity[] queryMyFolderEntities() {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            List<FolderEntity> folderEntities = database.getFolders(database.getPlaylistFolder());
            return folderEntities.toArray(new FolderEntity[folderEntities.size()]);
        } catch (Exception e) {
            return new FolderEntity[0];
        }
    }

    /**
     * Adds music rows to a folder, flags a backup and broadcasts a change for "/" plus the folder
     * id.
     */
    public static void addTrackToPlaylist(FolderEntity folderEntity, List<MusicEntity> trackEntity) {
        // Ids of zero or below are refused and logged as an exception, with no database write.
        if (folderEntity.getId() <= 0) {
            Crashlytics.logException(new RuntimeException("folder not an custom folder,or not exist"));
            return;
        }

        try (SDbController database = new SDbController(appContext)) {
            database.init();
            database.createPlaylists(trackEntity, folderEntity);
            SCaltazo.setNeedBackup(true);

            broadcastMyMusicChange(""
                    , "/" + folderEntity.getId());
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Looks each source id up and adds only those found; any exception is swallowed silently.
     */
    public static void addTrackToPlaylist(FolderEntity folderEntity, String... sourceIds) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();

            List<MusicEntity> musicEntities = new ArrayList<>();
            for (String sourceId : sourceIds) {
                MusicEntity entity = database.queryMusicBySourceId(sourceId);

                if (entity != null) {
                    // Inserting at index 0 reverses the order, so ids x, y, z are stored as z, y,
                    // x.
                    musicEntities.add(0, entity);
                }
            }
            addTrackToPlaylist(folderEntity, musicEntities);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Sends DATA_CHANGE_MY_MUSIC with the source id, the first path as ARG_FOLDER_PATH and all
     * paths as ARG_FOLDERS_PATH.
     */
    public static void broadcastMyMusicChange(String sourceId, String... path) {
        Intent intent = new Intent(DATA_CHANGE_MY_MUSIC);
        intent.putExtra(ARG_SOURCE_ID, sourceId);
        if (path != null) {
            // Index 0 is read without a length check, so callers pass at least one path; a single
            // path "/5" gives "/5" and the array ["/5"].
            intent.putExtra(ARG_FOLDER_PATH, path[0]);
            intent.putExtra(ARG_FOLDERS_PATH, path);
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * Same as broadcastMyMusicChange but with DATA_DELETE_MY_MUSIC.
     */
    public static void broadcastMyMusicDelete(String sourceId, String... path) {
        Intent intent = new Intent(DATA_DELETE_MY_MUSIC);
        intent.putExtra(ARG_SOURCE_ID, sourceId);
        if (path != null) {
            // The length check lets removeFromAllMusic pass an empty array; ARG_FOLDER_PATH is
            // then left out.
            if (path.length > 0) intent.putExtra(ARG_FOLDER_PATH, path[0]);
            intent.putExtra(ARG_FOLDERS_PATH, path);
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * Folder-wide change: empty source id and a single empty path.
     */
    public static void notifyMyMusicChange() {
        broadcastMyMusicChange("", "");
    }

    /**
     * Sends DATA_RECENTLY_DELETE for the recently folder, whose path is read fresh from the
     * database.
     */
    public static void broadcastRecentlyDelete(String sourceId) {
        String path = null;
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            // The path is the folder's stored path plus "/" plus its id; a stored path "" and id 3
            // give "/3".
            path = dbController.getRecentlyFolder().getPath() + "/" + dbController.getRecentlyFolder().getId();
        } catch (Exception e) {
            // an unread path skips the broadcast below
        }

        // Any failure leaves the path null and no broadcast is sent.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        Intent intent = new Intent(DATA_RECENTLY_DELETE);
        intent.putExtra(ARG_FOLDER_PATH, path);
        intent.putExtra(ARG_SOURCE_ID, sourceId);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * An empty source id tells listeners the whole recently list changed rather than one entry.
     */
    public static void notifyRecentlyCleared() {
        broadcastRecentlyDelete("");
    }

    /**
     * Same path lookup as broadcastRecentlyDelete, but sends DATA_RECENTLY_ADD.
     */
    public static void broadcastRecentlyAdd(String sourceId) {
        String path = null;
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            path = dbController.getRecentlyFolder().getPath() + "/" + dbController.getRecentlyFolder().getId();
        } catch (Exception e) {
            // an unread path skips the broadcast below
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(DATA_RECENTLY_ADD);
        intent.putExtra(ARG_SOURCE_ID, sourceId);
        intent.putExtra(ARG_FOLDER_PATH, path);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * Writes music entities, flags a backup and, when notify is true, broadcasts a change for the
     * all-songs folder.
     */
    public static void createOrUpdateMusicEntities(List<MusicEntity> musicEntities, boolean notify) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            // Reverses the caller's list in place before writing, so the caller sees it reversed
            // afterwards.
            Collections.reverse(musicEntities);
            database.createOrUpdateMusics(musicEntities);
            SCaltazo.setNeedBackup(true);
            if (notify)
                broadcastMyMusicChange("", "/" + database.getAllSongFolder().getId());
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Passes the caller's own list, so that list ends up reversed.
     */
    public static void createOrUpdateMusicEntity(List<MusicEntity> musicEntities) {
        createOrUpdateMusicEntities(musicEntities, true);
    }

    /**
     * Returns null when no music has that source id; after an IOException it returns a new empty
     * MusicEntity instead.
     */
    @Nullable
    public static MusicEntity queryMusicEntityBySourceId(String sourceId) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            return database.queryMusicBySourceId(sourceId);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
        return new MusicEntity();
    }

    /**
     * Updates one music row, flags a backup and sends a folder-wide change broadcast.
     */
    public static void updateMusic(MusicEntity entity) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            database.updateMusic(entity);
            SCaltazo.setNeedBackup(true);
            SLocal.notifyMyMusicChange();
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Updates playlist rows without flagging a backup or broadcasting; any exception is swallowed.
     */
    public static void updatePlaylistEntity(Collection<PlaylistEntity> playlistEntities) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            database.updatePlaylist(playlistEntities);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Fetches the local folder and hands each result to LocalTrackMd5Filler; nothing is written
     * here.
     */
    public static void calculateLocalMusicMD5(Context context) {
        SFolder localTracks = getLocalTracks();
        localTracks.fetch("", new LocalTrackMd5Filler(context));
    }

    /**
     * Opens the content URI through the content resolver and hashes its bytes; any failure, such
     * as a missing file, returns "".
     */
    public static String calculateMD5FromUri(Context context, String uri) {
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(Uri.parse(uri));
            return SMD5Util.calculateMD5(inputStream);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Starts a FolderUpdateTask for the folder and its entity with two null arguments and returns
     * without waiting.
     */
    public static void updateFolderRemote(SFolder folder) {
        FolderEntity folderEntity = folder.folderEntity;
        Void[] voids = new Void[2];
        voids[0] = null;
        voids[1] = null;
        new FolderUpdateTask(folder, folderEntity).execute(voids);
    }

    public static void addToAllMusic(STrack track) {
        addToAllMusic(track.m_trackEntity.m_musicEntity);
    }

    /**
     * Adds or updates the music, asks STrackInfoUpdateService to refresh that track, flags a
     * backup and broadcasts a change for the all-songs folder with the source id.
     */
    public static void addToAllMusic(MusicEntity musicEntity) {
        try (SDbController database = new SDbController(appContext)) {
            database.init();
            database.createOrUpdateMusic(musicEntity);
            STrackInfoUpdateService.updateTrack(appContext, musicEntity.getSourceId());
            SCaltazo.setNeedBackup(true);
            broadcastMyMusicChange(musicEntity.getSourceId(), "/" + database.getAllSongFolder().getId());
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Tracks of the REMOTE platform are refused with a permission toast; others are added and
     * confirmed with a toast.
     */
    public static void addToAllMusicWithTip(STrack track) {
        if (track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.REMOTE.getValue()) {
            Toast.makeText(SLocal.appContext, R.string.app_permissionDenied_add, Toast.LENGTH_SHORT).show();
        } else {
            addToAllMusic(track);
            Toast.makeText(SLocal.appContext, R.string.app_addToMyMusic, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the music from the library, then shows the removal toast whether or not a row was
     * found.
     */
    public static void removeFromAllMusicWithToast(String sourceId) {
        removeFromAllMusic(sourceId);
        Toast.makeText(SLocal.appContext, R.string.app_removeFromMyMusic, Toast.LENGTH_SHORT).show();
    }

    /**
     * REMOTE-platform tracks get the same permission toast as adding and are not removed.
     */
    public static void removeFromAllMusicWithTip(STrack track) {
        if (track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.REMOTE.getValue()) {
            Toast.makeText(SLocal.appContext, R.string.app_permissionDenied_add, Toast.LENGTH_SHORT).show();
        } else {
            removeFromAllMusicWithToast(track.m_trackEntity.m_musicEntity.getSourceId());
        }
    }

    /**
     * Tracks without a playlist row are ignored; others go through the row-based removal above.
     */
    public static void removeTrackFromPlaylist(STrack track) {
        PlaylistEntity playlistEntity = track.m_trackEntity.m_playlistEntity;
        if (playlistEntity == null)
            return;
        removeTrackFromPlaylist(playlistEntity);
    }

    /**
     * Builds a folder loaded with tracks for every row of the path's folder. A missing folder or
     * bad path is logged and gives an SLocalFolder over a new empty entity.
     */
    public static SFolder getTracksByFolderPath(String path) {
        try (SDbController dbController = new SDbController(appContext)) {
            String[] pathArray = path.split("/");
            dbController.init();
            // Same "/id/..." rule as isMyLocalfolder: index 1 of the split path is the folder id.
            FolderEntity folderEntity = dbController.queryFolderById(Integer.valueOf(pathArray[1]));
            if (folderEntity == null) {
                throw new RuntimeException("Folder not found");
            }
            SLocalFolder localFolder = new SLocalFolder(appContext, options, folderEntity);
            List<PlaylistEntity> playlistEntityList = dbController.getPlaylist(folderEntity);
            for (PlaylistEntity playlistEntity : playlistEntityList){
                // Tracks are built through SAPI.generateTrack, not generateTrack here, and added
                // in row order.
                localFolder.add(SAPI.generateTrack(playlistEntity));
            }
            return localFolder;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return new SLocalFolder(appContext, options, new FolderEntity());
    }

    /**
     * Search folder over local tracks, built without opening the database.
     */
    public static SFolder getTrackSearch() {
        return new LocalSearchFolder(appContext);
    }

    /**
     * Merges folders into the user's playlists: a folder is matched by title or created, and its
     * tracks are added as rows. Local tracks are kept only when a matching track exists in the
     * local folder.
     */
    public static void mergeFolderIntoMyFolders(List<SFolder> folders) {
        SparseArray<STrack> localTracks = new SparseArray<>();
        // The local folder is first collected into a SparseArray keyed by int, for the key lookup
        // below.
        getLocalTracks().fetch("", new TrackIndexCollector(localTracks));
        try (SDbController dbController = new SDbController(appContext)) {
            dbController.init();
            for (SFolder folder : folders) {
                // An existing playlist with the same title is reused, so two folders with one
                // title merge into one playlist.
                FolderEntity entity = dbController.queryFolderByTitle(folder.folderEntity.getTitle());
                if (entity == null) {
                    entity = dbController.createFolder(folder.folderEntity, dbController.getPlaylistFolder());
                }
                List<MusicEntity> musicEntityList = new ArrayList<>();
                for (STrack track : folder) {

                    // Tracks from other platforms are added as they are, without matching.
                    if (track.m_trackEntity.m_musicEntity.getPlatform() != TMusicPlatform.LOCAL.getValue()){
                        musicEntityList.add(track.m_trackEntity.m_musicEntity);
                    } else {
                        // local tracks are matched by title, artist, album and duration
                        String key = "" + track.m_trackEntity.m_musicEntity.getTitle();
                        key += track.m_trackEntity.m_musicEntity.getArtist();
                        key += track.m_trackEntity.m_musicEntity.getAlbum();
                        key += track.m_trackEntity.m_musicEntity.getDuration();

                        // Values are joined with no separator, so title "A", artist "B", album "C"
                        // and duration 200 give "ABC200", whose hashCode is the lookup key; the
                        // leading "" turns a null title into "null".
                        STrack localTrack = localTracks.get(key.hashCode());
                        // A local track with no match is dropped; a matched one is replaced by the
                        // library's own track.
                        if (localTrack != null) {
                            track = localTrack;
                            musicEntityList.add(track.m_trackEntity.m_musicEntity);
                        }
                    }
                }
                // Rows are written per folder, then each folder gets its remote update and its own
                // change broadcast.
                dbController.createPlaylists(musicEntityList, entity);

                updateFolderRemote(folder);
                broadcastMyMusicChange(""
                        , "/" + entity.getId());
            }
            // The backup flag is set once after all folders, and not at all if an IOException
            // stops the loop.
            SCaltazo.setNeedBackup(true);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }
}
