/*
 * Keeps the current playlist path and title for six sections (scenario, mood, genre, guess-like,
 * hot and my music) and calls PlaylistChangeNotifier to refresh a section when its path changes.
 * Paths come in through onPathChanged, which sends each one by prefix to the matching update
 * method, and through the inner storage listener, which re-reads defaults from SRecommendByTypeDB
 * when the data set is updated. The constructor builds every state before it calls
 * loadInitialPath, which fills them. When a change touches the playing item,
 * sendTrackDataIfPlaying asks the media session for fresh track data.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import com.torremex.util.log.Logger;
import com.torremex.util.log.PhantomLogger;
import com.crashlytics.android.Crashlytics;
import com.caltazo.obuservicephone.ActionSender;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.StorageChangeListener;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SRecommendByTypeDB;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.controller.obu.storage.RemotePlaylistStorageManager;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

public class RecommendPathManager {
    /**
     * save path content state, such as last changed status, path title
     * */
    static class PathState {
        public String path;
        public String title;
        /**
         * Set to true when a section path is taken from onPathChanged, and reset to false when a
         * data-set update restores the database default.
         */
        public boolean changed;
        public PathState(String title) {
            this.title = title;
        }
    }

    /**
     * Every section refresh goes out through this notifier.
     */
    public final PlaylistChangeNotifier refresher;
    public final Context context;
    public final MediaControllerCompat mediaController;

    public final PathState guessLikeState;
    public final PathState myMusicState;
    public final Logger logger;
    public final RecommendChangeListener recommendListener;
    public final PathState scenarioState;
    public final PathState moodState;
    /**
     * This field cannot be final, because Java does not let a final field be assigned in both a
     * try block and its catch block; its title can also be replaced on a data-set update.
     */
    public PathState genreState;
    public final PathState hotState;

    @SuppressWarnings("WeakerAccess")
    public RecommendPathManager(Context context, MediaControllerCompat mediaController, ActionSender actionSender) {
        refresher = new PlaylistChangeNotifier(context, actionSender);
        // Built from the same context, so that storage changes are delivered to the inner listener
        // below.
        recommendListener = new RecommendChangeListener(context);
        this.context = context;
        this.mediaController = mediaController;

        // Each title comes from a string resource, so only the path has to be filled in later.
        scenarioState = new PathState(context.getString(R.string.obu_scenario));
        moodState = new PathState(context.getString(R.string.obu_mood));
        try {
            // Uses the stored "petName" preference as the genre title, or the given default string
            // when that key is absent; the resource title is used only if reading preferences
            // throws.
            genreState = new PathState(PreferenceManager.getDefaultSharedPreferences(context).getString("petName","親愛毛小孩"));
        } catch (Exception e) {
            genreState = new PathState(context.getString(R.string.obu_playGround));
        }
        guessLikeState = new PathState(context.getString(R.string.obu_guessLike));
        hotState = new PathState(context.getString(R.string.obu_hot));
        myMusicState = new PathState(context.getString(R.string.my_music));

        logger = SApplication.logger;

        // Must run last, because it writes into the states created above.
        loadInitialPath();
    }

    public final void loadDefaultPaths() {
        try {
            SRecommendByTypeDB typeDb = new SRecommendByTypeDB(context);
            // Scenario takes the fourth entry (index 3), while every other type takes the first; a
            // shorter list throws here.
            scenarioState.path = ((SFolder) typeDb.get(TRecommendType.SCENARIO).get(3)).folderEntity.getPath();
            moodState.path = ((SFolder) typeDb.get(TRecommendType.MOOD).get(0)).folderEntity.getPath();

            guessLikeState.path = ((SFolder) typeDb.get(TRecommendType.GUESS_LIKE).get(0)).folderEntity.getPath();
            hotState.path = ((SFolder) typeDb.get(TRecommendType.HOT).get(0)).folderEntity.getPath();
            genreState.path = ((SFolder) typeDb.get(TRecommendType.GENRE).get(0)).folderEntity.getPath();
        } catch (Exception e) {
            scenarioState.path = "";
            moodState.path = "";
            guessLikeState.path = "";
            hotState.path = "";
            genreState.path = "";
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void destroy() {
        // Forwards teardown to the storage listener; no section is refreshed after this.
        recommendListener.onDestroy();
    }

    private class RecommendChangeListener extends StorageChangeListener {

        public RecommendChangeListener(Context context) {
            // Passes a PhantomLogger to the base listener instead of the application logger.
            super(context, new PhantomLogger());
        }

        @Override
        public void onMyMusicChange(String[] paths, String deletedPath) {
            // deletedPath is checked against the playing item, so a change to that track makes the
            // session resend its data.
            refreshMyMusicIfMatch(paths);
            sendTrackDataIfPlaying(deletedPath);
        }

        @Override
        public void onMyMusicDelete(String[] paths, String deletedPath) {
            // Unlike onMyMusicChange, this also runs the base class handling first.
            super.onMyMusicDelete(paths, deletedPath);
            refreshMyMusicIfMatch(paths);
            sendTrackDataIfPlaying(deletedPath);
        }

        @Override
        public void onRecentlyAdd(String path) {
            super.onRecentlyAdd(path);
            refreshMyMusicIfMatch(path);
        }

        @Override
        public void onRecentlyDelete(String path) {
            refreshMyMusicIfMatch(path);
        }

        /**
         * Only the first entry of path is read. The "/caltazoRecommend/" prefix is stripped before
         * matching against the web API list names. Campaign, genre and singer all share the genre
         * state. Unmatched paths are reported to Crashlytics, not thrown.
         */
        @Override
        public void onRecommendChange(RecommendUpdateInfo updateInfo) {
            String updatePath = updateInfo.path[0];
            String pathKey = updatePath.replace("/caltazoRecommend/", "");
            if (pathKey.startsWith(TRecommendType.CAMPAIGN.getListNameForWebAPI())
                    || pathKey.startsWith(TRecommendType.GENRE.getListNameForWebAPI())
                    || pathKey.startsWith(TRecommendType.SINGER.getListNameForWebAPI())) {
                // Campaign, genre and singer all drive the same playground section.
                onGenreRecommendChange(updateInfo);
            } else if (pathKey.startsWith(TRecommendType.GUESS_LIKE.getListNameForWebAPI())) {
                onGuessLikeRecommendChange(updateInfo);
            } else if (pathKey.startsWith(TRecommendType.HOT.getListNameForWebAPI())) {
                onHotRecommendChange(updateInfo);
            } else if (pathKey.startsWith(TRecommendType.MOOD.getListNameForWebAPI())) {
                onMoodRecommendChange(updateInfo);
            } else if (pathKey.startsWith(TRecommendType.SCENARIO.getListNameForWebAPI())) {
                onScenarioRecommendChange(updateInfo);
            } else {
                Crashlytics.logException(new RuntimeException("PlaylistChangeActionQueue.onRecommendChange: unknown caltazo folder path:" + updatePath));
            }
        }

        public final void onScenarioRecommendChange(RecommendUpdateInfo updateInfo) {
            // Refreshes when the update targets the path on screen or when the whole data set
            // changed; a change to any other scenario path is ignored.
            if (scenarioState.path.equals(updateInfo.path[0]) || updateInfo.dataSetUpdate) {
                if (updateInfo.dataSetUpdate) {
                    SRecommendByTypeDB typeDb = new SRecommendByTypeDB(context);
                    // A data-set update drops a path chosen earlier through onPathChanged and
                    // falls back to the database default at index 3.
                    scenarioState.changed = false;
                    scenarioState.path = ((SFolder) typeDb.get(TRecommendType.SCENARIO).get(3)).folderEntity.getPath();
                }
                refresher.notifyScenario();
            }
        }

        public final void onGenreRecommendChange(RecommendUpdateInfo updateInfo) {
            if (genreState.path.equals(updateInfo.path[0]) || updateInfo.dataSetUpdate) {
                if (updateInfo.dataSetUpdate) {
                    SRecommendByTypeDB typeDb = new SRecommendByTypeDB(context);
                    genreState.changed = false;
                    // The genre title follows the new default folder, replacing the
                    // preference-based title set in the constructor.
                    genreState.title = ((SFolder) typeDb.get(TRecommendType.GENRE).get(0)).folderEntity.getTitle();
                    genreState.path = ((SFolder) typeDb.get(TRecommendType.GENRE).get(0)).folderEntity.getPath();
                }
                refresher.notifyMusicPlayground();
            }
        }

        public final void onMoodRecommendChange(RecommendUpdateInfo updateInfo) {
            // Mood, hot and guess-like use the same pattern as scenario, but they take the first
            // database entry.
            if (moodState.path.equals(updateInfo.path[0]) || updateInfo.dataSetUpdate) {
                if (updateInfo.dataSetUpdate) {
                    SRecommendByTypeDB typeDb = new SRecommendByTypeDB(context);
                    moodState.changed = false;
                    moodState.path = ((SFolder) typeDb.get(TRecommendType.MOOD).get(0)).folderEntity.getPath();
                }
                refresher.notifyMood();
            }
        }

        public final void onHotRecommendChange(RecommendUpdateInfo updateInfo) {
            if (hotState.path.equals(updateInfo.path[0]) || updateInfo.dataSetUpdate) {
                if (updateInfo.dataSetUpdate) {
                    SRecommendByTypeDB typeDb = new SRecommendByTypeDB(context);
                    hotState.changed = false;
                    hotState.path = ((SFolder) typeDb.get(TRecommendType.HOT).get(0)).folderEntity.getPath();
                }
                refresher.notifyHot();
            }
        }

        public final void onGuessLikeRecommendChange(RecommendUpdateInfo updateInfo) {
            if (guessLikeState.path.equals(updateInfo.path[0]) || updateInfo.dataSetUpdate) {
                if (updateInfo.dataSetUpdate) {
                    SRecommendByTypeDB typeDb = new SRecommendByTypeDB(context);
                    guessLikeState.changed = false;
                    guessLikeState.path = ((SFolder) typeDb.get(TRecommendType.GUESS_LIKE).get(0)).folderEntity.getPath();
                }
                refresher.notifyGuessLike();
            }
        }

        @Override
        public void onInMemoryStorageChange(String... paths) {
            super.onInMemoryStorageChange(paths);
            // Only Spotify and YouTube personal playlists are forwarded, each as a one-element
            // array; other paths get the base handling only.
            for (String path : paths) {
                if (path.startsWith(SSpotify.PATH_PERSONAL_PLAYLIST)) {
                    // An empty deletedPath makes sendTrackDataIfPlaying return early, so this call
                    // can only refresh my music.
                    onMyMusicChange(new String[]{path}, "");
                } else if (path.startsWith(SYoutube.PATH_PERSONAL_PLAYLIST)) {
                    onMyMusicChange(new String[]{path}, "");
                }
            }
        }

        @Override
        public void onLikeStateChange(String sourcePath) {
            sendTrackDataIfPlaying(sourcePath);
        }
    }

    /**
     * Notifies at most once per call: the loop returns at the first path equal to the my music
     * path, even if later paths also match.
     */
    public final void refreshMyMusicIfMatch(String... paths) {
        for (String path : paths) {
            if (myMusicState.path.equals(path)) {
                refresher.notifyMyMusic();
                return;
            }
        }
    }

    /**
     * Compares the changed source path with the media id of the current metadata; when nothing is
     * loaded (null metadata) it returns without doing anything.
     */
    public final void sendTrackDataIfPlaying(String sourcePath) {
        MediaMetadataCompat mediaMetadata = mediaController.getMetadata();
        if (mediaMetadata == null) {
            return;
        }
        final String mediaId = mediaMetadata
                .getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        // An empty sourcePath never matches, even if the media id is empty as well.
        if (!TextUtils.isEmpty(sourcePath) && sourcePath.equals(mediaId)) {
            mediaController.getTransportControls().
                    sendCustomAction("SESSION_ACTION_REQUIRE_PLAYING_TRACK_DATA", new Bundle());
        }
    }

    /**
     * Each section changes only for a non-empty path that differs from the current one, so a
     * repeated path causes no extra refresh.
     */
    public final void updateRecommendPath(String path) {
        try {
            TRecommendType recommendType = SCaltazo.determinePathRecommendType(path);
            switch (recommendType) {
                case SCENARIO:
                    if (!TextUtils.isEmpty(path) && !path.equals(scenarioState.path)) {
                        scenarioState.path = path;
                        scenarioState.changed = true;
                        refresher.notifyScenario();
                    }
                    break;
                case MOOD:
                    if (!TextUtils.isEmpty(path) && !path.equals(moodState.path)) {
                        moodState.path = path;
                        moodState.changed = true;
                        refresher.notifyMood();
                    }
                    break;
                case GENRE:
                case SINGER:
                case CAMPAIGN:
                    if (!TextUtils.isEmpty(path) && !path.equals(genreState.path)) {
                        genreState.path = path;
                        genreState.changed = true;
                        refresher.notifyMusicPlayground();
                    }
                    break;
                case GUESS_LIKE:
                    if (!TextUtils.isEmpty(path) && !path.equals(guessLikeState.path)) {
                        guessLikeState.path = path;
                        guessLikeState.changed = true;
                        refresher.notifyGuessLike();
                    }
                    break;
                case HOT:
                    if (!TextUtils.isEmpty(path) && !path.equals(hotState.path)) {
                        hotState.path = path;
                        hotState.changed = true;
                        refresher.notifyHot();
                    }
                    break;
            }
        } catch (Exception e) {
            /*不處理就好了*/
        }
    }

    public final void updateSharedPlaylist(String remote_path) {
        // Only shared, Spotify personal or YouTube personal playlist paths are accepted, and my
        // music then stores the parsed source id, not remote_path itself.
        if (remote_path.startsWith("/share")
                || remote_path.startsWith("/" + TMusicPlatform.SPOTIFY + "/personalPlaylist")
                || remote_path.startsWith("/" + TMusicPlatform.YOUTUBE + "/personalPlaylist")) {
            String sourcePath = SAPI.parseSourceIdFromPath(remote_path);
            if (!TextUtils.isEmpty(sourcePath) && !sourcePath.equals(myMusicState.path)) {
                myMusicState.path = sourcePath;
                myMusicState.changed = true;
                refresher.notifyMyMusic();
            }
        }
    }

    public final void updateMyMusicFolder(String path) {
        try {
            if (!TextUtils.isEmpty(path) && !path.equals(myMusicState.path)) {
                // For "/12" split gives ["", "12"], so the id is 12; "/12/x" also gives 12.
                String folderId = path.split("/")[1];
                // A segment that is not numeric, such as "caltazoRecommend", throws
                // NumberFormatException, which is ignored, so my music keeps its path.
                int folderIndex = Integer.valueOf(folderId);
                SDbController dbController = new SDbController(context);
                dbController.init();
                // The path is accepted only if a folder with that id exists in the database.
                if (dbController.queryFolderById(folderIndex) != null) {
                    myMusicState.path = path;
                    myMusicState.changed = true;
                    refresher.notifyMyMusic();
                }
                dbController.close();
            }
        } catch (Exception e) {
            /*不處理就好了*/
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void onPathChanged(String path) {
        // Removes every "/" + sourceId occurrence from the path before the prefix checks, so the
        // checks see the path without its source id.
        String sourceId = SAPI.parseSourceIdFromPath(path);
        if (!TextUtils.isEmpty(sourceId)) {
            path = path.replace("/" + sourceId, "");
        }
        if (path.startsWith("/caltazoRecommend")) {
            updateRecommendPath(path);
        } else if (RemotePlaylistStorageManager.getInstance().isStorageExist(path)) {
            updateSharedPlaylist(path);
        }
        // This runs even after one of the branches above, so a recommendation path also reaches
        // updateMyMusicFolder, which rejects it because its first segment is not a number.
        if (path.startsWith("/")) {
            updateMyMusicFolder(path);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public PathState getScenarioState() {
        // Returns the live instance, so a caller sees later path changes without calling again.
        return scenarioState;
    }

    @SuppressWarnings("WeakerAccess")
    public PathState getMoodState() {
        return moodState;
    }

    @SuppressWarnings("WeakerAccess")
    public PathState getGenreState() {
        return genreState;
    }

    @SuppressWarnings("WeakerAccess")
    public PathState getGuessLikeState() {
        return guessLikeState;
    }

    @SuppressWarnings("WeakerAccess")
    public PathState getHotState() {
        return hotState;
    }

    @SuppressWarnings("WeakerAccess")
    public PathState getMyMusicState() {
        return myMusicState;
    }

    public final void loadInitialPath() {
        // try-with-resources closes the database on both the success path and the failure path.
        try (SDbController db = new SDbController(context)) {
            db.init();
            // My Music defaults to "/" plus the all-songs folder id, the same format
            // updateMyMusicFolder parses. If this throws, My Music falls back to "" and the
            // recommendation defaults are loaded in the catch block.
            myMusicState.path = "/" + db.getAllSongFolder().getId();
            loadDefaultPaths();
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("initial default path failed ", e));
            // A non-null path assigned before the failure is kept; only an unset path becomes "".
            if (myMusicState.path == null) {
                myMusicState.path = "";
            }
            loadDefaultPaths();
        }
    }
}
