/*
 * Static entry point that routes music requests to the right source backend. Folder paths go by
 * prefix, or by a registered remote-playlist storage, to the recommendation, speech-search,
 * remote-playlist or local handlers. Folder entities go by their listId to the YouTube, Spotify or
 * local builders, and tracks go by their platform. init must run first, because the speech-search
 * and remote-playlist branches pass the stored appContext along. The path methods log failures to
 * Crashlytics and return a placeholder folder or an empty id instead of throwing.
 */
package com.dalranix.audioplayer.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.share.SRemote;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.controller.obu.SpeechSearchStorage;
import com.dalranix.audioplayer.controller.obu.storage.RemotePlaylistStorageManager;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.MusicEntitySerializer;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.entities.SFolderEntity;
import com.dalranix.audioplayer.util.phantom.PhantomFolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.EmptyFetchCallback;
import unnamed.NoOpDialogClickListener;
import unnamed.YoutubeDurationFetcher;
import unnamed.MusicTrackEntity;
import unnamed.NoStreamTrack;
import unnamed.FolderExclusionStrategy;
import unnamed.EmptyFolder;
import unnamed.EmptyFolder2;
import unnamed.TokenManager;

public class SAPI {
    public static final int DEFAULT_RESULT_COUNT = 20;

    /**
     * Set only by init and read by getTracksByFolderPath, so it stays null until init has been
     * called.
     */
    public static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    /**
     * Checks run in order: the recommendation prefix, the speech-search prefix, a registered
     * remote-playlist storage, then any other path starting with "/" goes to SLocal. An empty
     * path, or one without a leading slash that matches no storage, throws. That exception, like
     * any thrown by a backend, is logged and replaced by a PhantomFolder, so this method does not
     * throw.
     */
    public static SFolder getTracksByFolderPath(String path) {
        try {
            if(TextUtils.isEmpty(path)) {
                throw new RuntimeException("Path not found : " + path);
            }

            if (path.startsWith("/caltazoRecommend")) {
                return SCaltazo.getTracksByFolderPath(path);
            }
            else if (path.startsWith("/speechSearch")) {
                return SpeechSearchStorage.getInstance().queryFolder(appContext);
            }
            else if (RemotePlaylistStorageManager.getInstance().isStorageExist(path)) {
                return RemotePlaylistStorageManager.getInstance().getStorage(path).getAllTrackWithFolder(appContext);
            }
            else if (!path.startsWith("/")) {
                throw new RuntimeException("Path not found : " + path);
            }

            return SLocal.getTracksByFolderPath(path);
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("getTracksByFolderPath failed", e));
            return new PhantomFolder();
        }
    }

    /**
     * Uses the prefixes with a trailing slash, so "/caltazoRecommend" alone falls through to the
     * later rules. For the remaining paths starting with "/", split decides: "/abc" splits into
     * ["", "abc"] (length 2) and yields "abc", while "/a/b" has length 3 and goes to
     * SLocal.parseSourceIdInPath. Failures are logged and give an empty string.
     */
    public static String parseSourceIdFromPath(String path) {
        try {
            if(TextUtils.isEmpty(path)) {
                throw new RuntimeException("Path not found : " + path);
            }

            if (path.startsWith("/caltazoRecommend/")) {
                return SCaltazo.parseSourceIdInPath(path);
            }
            else if (path.startsWith("/speechSearch/")) {
                return SpeechSearchStorage.getInstance().parseSourceIdInPath(path);
            }
            else if (RemotePlaylistStorageManager.getInstance().isStorageExist(path)) {
                return RemotePlaylistStorageManager.getInstance().getStorage(path).parseSourceIdInPath(path);
            }
            else if (!path.startsWith("/")) {
                throw new RuntimeException("Path not found : " + path);
            }
            else if (path.split("/").length > 2) {
                return SLocal.parseSourceIdInPath(path);
            }
            else {
                return path.replace("/", "");
            }
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("getPathSourceID failed", e));
            return "";
        }
    }

    /**
     * The url argument is parsed as JSON text into a FolderEntity, and generateSFolder then turns
     * it into a backend folder. The realm proxy class is looked up by name so the same
     * FolderSerializer covers it. If that class is absent or the JSON is malformed, the error is
     * logged and an EmptyFolder is returned; other runtime exceptions are not caught here.
     */
    public static SFolder deserializeSFolder(String url) {
        try {
            GsonBuilder builderIncoming = new GsonBuilder()
                    .setExclusionStrategies(new FolderExclusionStrategy());
            builderIncoming.registerTypeAdapter(FolderEntity.class, new SFolder.FolderSerializer());
            builderIncoming.registerTypeAdapter(Class.forName("io.realm.FolderEntityRealmProxy"), new SFolder.FolderSerializer());
            Gson gsonIncoming = builderIncoming.create();

            return generateSFolder(gsonIncoming.fromJson(url, FolderEntity.class));
        }
        catch (JsonParseException e) {
            Crashlytics.logException(e);
            return new EmptyFolder(new FolderEntity());
        }
        catch (ClassNotFoundException e) {
            Crashlytics.logException(e);
            return new EmptyFolder(new FolderEntity());
        }
    }

    /**
     * Copies only iconUrl (as the art URL), creator, listId and title; every other FolderEntity
     * field keeps its default.
     */
    public static FolderEntity generateFolderEntity(SFolderEntity folderEntity) {
        FolderEntity entity = new FolderEntity();

        entity.setArtUrl(folderEntity.iconUrl);
        entity.setCreator(folderEntity.creator);
        entity.setListId(folderEntity.listId);
        entity.setTitle(folderEntity.title);

        return entity;
    }

    /**
     * An empty listId is handed to SLocal only when the id is positive; an id of 0 or less yields
     * EmptyFolder2. Otherwise the listId is matched by substring, with "youtube" checked before
     * "spotify". An id containing both goes to SYoutube, and one containing neither goes to
     * SLocal.
     */
    public static SFolder generateSFolder(FolderEntity folder) {
        if (TextUtils.isEmpty(folder.getListId())) {
            if (folder.getId() <= 0) {
                return new EmptyFolder2(new FolderEntity());
            }
            return SLocal.generateSFolder(folder);
        }
        else if (folder.getListId().contains("youtube")) {
            return SYoutube.generateSFolder(folder);
        }
        else if (folder.getListId().contains("spotify")) {
            return SSpotify.generateSFolder(folder);
        }
        else {
            return SLocal.generateSFolder(folder);
        }
    }

    /**
     * REMOTE and REMOTE_NOT_ACCESSIBLE both go to SRemote. Any platform without a case, including
     * RADIOYOUTUBE, becomes a NoStreamTrack wrapping the entity.
     */
    public static STrack generateTrack(MusicEntity musicEntity) {
        STrack track;
        TMusicPlatform platform = TMusicPlatform.identify(musicEntity.getPlatform());

        switch (platform) {
            case LOCAL:
                track = SLocal.generateTrack(musicEntity);
                break;
            case YOUTUBE:
                track = SYoutube.generateTrack(musicEntity);
                break;
            case SPOTIFY:
                track = SSpotify.generateTrack(musicEntity);
                break;
            case REMOTE: case REMOTE_NOT_ACCESSIBLE:
                track = SRemote.generateTrack(musicEntity);
                break;
            default:
                track = new NoStreamTrack(new MusicTrackEntity(musicEntity));
        }

        return track;
    }

    /**
     * Unlike the MusicEntity overload, this one routes RADIOYOUTUBE to SYoutube and has no case
     * for the remote platforms. Those fall to a NoStreamTrack built from the playlist's music
     * entity.
     */
    @Nullable
    public static STrack generateTrack(PlaylistEntity playlistEntity) {
        STrack track;
        TMusicPlatform platform = TMusicPlatform.identify(playlistEntity.getMusic().getPlatform());
        switch (platform) {
            case LOCAL:
                track = SLocal.generateTrack(playlistEntity);
                break;
            case YOUTUBE:
                track = SYoutube.generateTrack(playlistEntity);
                break;
            case RADIOYOUTUBE:
                track = SYoutube.generateTrack(playlistEntity);
                break;
            case SPOTIFY:
                track = SSpotify.generateTrack(playlistEntity);
                break;
            default:
                track = new NoStreamTrack(new MusicTrackEntity(playlistEntity.getMusic()));
        }

        return track;
    }

    /**
     * Builds a new Gson on every call, with FolderExclusionStrategy applied and the given adapter
     * registered for exactly clazz, not its subclasses.
     */
    public static Gson getSerializer(Class<?> clazz, Object serializer) {
        GsonBuilder builder = new GsonBuilder()
                .setExclusionStrategies(new FolderExclusionStrategy());
        return builder.registerTypeAdapter(clazz, serializer)
                .create();
    }

    public static Gson getMusicEntitySerializer() {
        return getSerializer(MusicEntity.class, new MusicEntitySerializer());
    }

    public static void refreshTokenSilently() {
        refreshToken(new EmptyFetchCallback());
    }

    public static void refreshToken(IFetchCallback<Void> callback) {
        getRefreshToken().fetch(callback);
    }

    public static IFetchByKey<List<STrack>, List<STrack>> getTrackDuration() {
        return new YoutubeDurationFetcher();
    }

    /**
     * Each call creates a new TokenManager, which refreshToken fetches through once.
     */
    public static IFetch<Void> getRefreshToken() {
        return new TokenManager();
    }

    /**
     * Reads TermsOfService.txt from assets and closes the stream in finally even if reading fails.
     * It then shows a dialog that back presses and outside touches cannot dismiss, only the
     * positive button. On an IOException, e.g. a missing asset, the error is logged and no dialog
     * appears.
     */
    public static void showTermsOfServiceDialog(final Context activity) {
        AssetManager assetManager = activity.getAssets();

        try {
            InputStream is = assetManager.open("TermsOfService.txt");
            String text;
            try {
                text = loadTextFile(is);
            } finally {
                is.close();
            }

            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.terms_of_service_title))
                    .setMessage(text)
                    .setPositiveButton(activity.getString(R.string.yes), new NoOpDialogClickListener())
                    .show();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns 0 or -1, then decodes all the bytes
     * at once as UTF-8, so multi-byte characters split across chunks stay intact. The stream is
     * left open for the caller to close.
     */
    public static String loadTextFile(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int numRead = 0;
        while ((numRead = is.read(buffer)) > 0) {
            out.write(buffer, 0, numRead);
        }

        String text = new String(out.toByteArray(), "UTF8");
        return text;
    }
}
