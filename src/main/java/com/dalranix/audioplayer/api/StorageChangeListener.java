/*
 * Turns six app-local broadcasts and two storage observables into overridable callbacks. A
 * subclass overrides only the on... hooks it needs, since each defaults to doing nothing. The
 * constructor registers one broadcast receiver and two observers at once, so a listener is live as
 * soon as it exists. It stays registered until onDestroy removes all three. Broadcast extras are
 * unpacked into plain arguments before the matching hook runs.
 */
package com.dalranix.audioplayer.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.torremex.util.Observable;
import com.torremex.util.log.Logger;
import com.torremex.util.log.PhantomLogger;
import com.dalranix.audioplayer.controller.obu.SpeechSearchStorage;
import com.dalranix.audioplayer.controller.obu.storage.RemotePlaylistStorageManager;

public abstract class StorageChangeListener {

    /**
     * A shared static filter that names every action DataChangeReceiver handles; a new action must
     * be added both here and in onReceive.
     */
    public static final IntentFilter intentFilter = new IntentFilter();

    static {
        intentFilter.addAction("DATA_RECENTLY_DELETE");
        intentFilter.addAction("DATA_RECENTLY_ADD");
        intentFilter.addAction("DATA_CHANGE_MY_MUSIC");
        intentFilter.addAction("DATA_DELETE_MY_MUSIC");
        intentFilter.addAction("ACTION_DATA_CHANGE_RECOMMEND");
        intentFilter.addAction("ACTION_DATA_CHANGE_LIKE");
    }

    public final Logger logger;
    public final Context context;
    public final DataChangeReceiver dataChangeReceiver;
    public final Observable.Observer<SpeechSearchStorage> speechSearchObserver;
    public final Observable.Observer<String[]> inMemoryObserver;

    public StorageChangeListener(Context context) {
        // Without an explicit logger, a PhantomLogger receives the errors logged by the receiver.
        this(context, new PhantomLogger());
    }

    public StorageChangeListener(Context context, Logger logger) {
        this.logger = logger;
        this.context = context;

        dataChangeReceiver = new DataChangeReceiver();
        speechSearchObserver = new SpeechSearchObserver();
        inMemoryObserver = new InMemoryStorageObserver();

        LocalBroadcastManager.getInstance(context).registerReceiver(dataChangeReceiver, intentFilter);
        SpeechSearchStorage.getInstance().getObservable().addObserver(speechSearchObserver);
        RemotePlaylistStorageManager.getInstance().getObservable().addObserver(inMemoryObserver);
    }

    /**
     * onDestroy must be called for each listener, since otherwise the constructor's receiver and
     * observers are never removed and LocalBroadcastManager and the two singletons keep referring
     * to this object.
     */
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dataChangeReceiver);
        SpeechSearchStorage.getInstance().getObservable().removeObserver(speechSearchObserver);
        RemotePlaylistStorageManager.getInstance().getObservable().removeObserver(inMemoryObserver);
    }

    /**
     * The varargs parameter receives the String[] forwarded by InMemoryStorageObserver as is.
     */
    public void onInMemoryStorageChange(String... sourceIds) {}

    public void onLikeStateChange(String videoId) {}

    public void onMyMusicChange(String[] folderPaths, String sourceId) {}

    public void onMyMusicDelete(String[] folderPaths, String sourceId) {}

    public void onRecentlyAdd(String folderPath) {}

    public void onRecentlyDelete(String folderPath) {}

    public void onRecommendChange(RecommendUpdateInfo updateInfo) {}

    public void onSpeechSearchResultChange() {}

    /**
     * A new instance starts with an empty path array and false, never with a null path.
     */
    public static class RecommendUpdateInfo {

        public String[] path;

        public boolean dataSetUpdate;

        public RecommendUpdateInfo() {
            path = new String[0];
            dataSetUpdate = false;
        }
    }

    private class DataChangeReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                // Each action gets its own if, and an intent carries a single action, so at most
                // one branch runs. Missing extras arrive as null: a DATA_CHANGE_MY_MUSIC intent
                // without ARG_FOLDERS_PATH calls onMyMusicChange(null, sourceId).
                if ("DATA_CHANGE_MY_MUSIC".equals(intent.getAction())) {
                    String sourceId = intent.getStringExtra("ARG_SOURCE_ID");
                    String[] rootId = intent.getStringArrayExtra("ARG_FOLDERS_PATH");
                    onMyMusicChange(rootId, sourceId);
                }

                if ("DATA_DELETE_MY_MUSIC".equals(intent.getAction())) {
                    String sourceId = intent.getStringExtra("ARG_SOURCE_ID");
                    String[] rootId = intent.getStringArrayExtra("ARG_FOLDERS_PATH");
                    onMyMusicDelete(rootId, sourceId);
                }

                if ("DATA_RECENTLY_DELETE".equals(intent.getAction())) {
                    String id = intent.getStringExtra("ARG_FOLDER_PATH");
                    onRecentlyDelete(id);
                }

                if ("DATA_RECENTLY_ADD".equals(intent.getAction())) {
                    String id = intent.getStringExtra("ARG_FOLDER_PATH");
                    onRecentlyAdd(id);
                }

                if ("ACTION_DATA_CHANGE_RECOMMEND".equals(intent.getAction())) {
                    String path = intent.getStringExtra("ARG_FOLDER_PATH");
                    boolean isDataSetUpdate = intent.getBooleanExtra("ARG_DATA_ALL_CHANGE", false);

                    // A null or empty path ends handling here, so onRecommendChange never sees an
                    // empty path. A missing ARG_DATA_ALL_CHANGE reads as false.
                    if (TextUtils.isEmpty(path)) return;

                    RecommendUpdateInfo updateInfo = new RecommendUpdateInfo();
                    updateInfo.path = new String[]{path};
                    updateInfo.dataSetUpdate = isDataSetUpdate;

                    onRecommendChange(updateInfo);
                }

                if ("ACTION_DATA_CHANGE_LIKE".equals(intent.getAction())) {
                    // The like action carries the video id in the ARG_SOURCE_ID extra.
                    String videoId = intent.getStringExtra("ARG_SOURCE_ID");

                    onLikeStateChange(videoId);
                }

            } catch (Exception ignore) {
                // Exceptions from reading extras or from any hook are caught and only logged, so a
                // failing handler does not escape onReceive.
                logger.error("StorageChangeListener:handel receive action failed " + ignore);
            }

        }
    }

    private class InMemoryStorageObserver implements Observable.Observer<String[]> {

        @Override
        public void update(Observable<? extends String[]> o, String[] arg) {
            onInMemoryStorageChange(arg);
        }
    }

    private class SpeechSearchObserver implements Observable.Observer<SpeechSearchStorage> {

        @Override
        public void update(Observable<? extends SpeechSearchStorage> o, SpeechSearchStorage arg) {
            // The storage argument is dropped and the hook takes no data, so it only signals that
            // the speech search result changed.
            onSpeechSearchResultChange();
        }
    }
}
