/*
 * Runs on the IntentService worker thread. When the network is available, it compares a fixed
 * local version string with one fetched from the version API. If a ScoreComparator built from the
 * local version does not report it as at least the remote one, it posts BlockActivityLauncher to
 * the main looper. Any failure in fetching, parsing or comparing is logged and swallowed inside
 * checkVersion, so the service still reaches stopSelf.
 */
package com.dalranix.audioplayer.controller.setting;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torremex.util.SSystemUtil;
import com.torremex.util.connection.HttpResponse;
import com.torremex.util.log.Logger;
import com.google.gson.Gson;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.setting.VersionGet;

import unnamed.BlockActivityLauncher;
import unnamed.PathHolder;
import unnamed.ScoreComparator;
import unnamed.TextHolder;

public class VersionCheckService extends IntentService {
    public final Logger logger = SApplication.logger;
    public VersionCheckService(){
        super("Version Check Service");
    }


    @Override
    public void onHandleIntent(Intent intent) {
        if (SSystemUtil.isNetworkAvailable(this)) {
            checkVersion();
        }
        stopSelf();
    }

    public final void checkVersion() {
        try {
            PathHolder localVersion = getLocalVersion();
            PathHolder remoteVersion = fetchRemoteVersion();
            ScoreComparator vComparator = new ScoreComparator(localVersion);
            if (!vComparator.isAtLeast(remoteVersion)) {
                notifyUpdate();
            }
        } catch (Exception e) {
            logger.error("check version failed:" + e);
        }
    }

    public final PathHolder getLocalVersion() {
        PathHolder local = new PathHolder();
        local.path = "SIT200R72T";
        return local;
    }

    public final PathHolder fetchRemoteVersion() {
       HttpResponse response = new VersionGet().request();
       // Any status other than 200 throws, which checkVersion catches and logs, so no update
       // prompt appears when the request fails.
       if (response.code != 200){
            throw new RuntimeException("Request version from api failed,status code:" + response.code);
       }
       // The body bytes are decoded with the platform default charset and parsed as JSON into
       // TextHolder; its text field becomes the remote path compared against the local one.
       TextHolder version = new Gson().fromJson(new String(response.bodyBytes), TextHolder.class);
       PathHolder remote = new PathHolder();
       remote.path = version.text;
       return remote;
    }

    public final void notifyUpdate() {
        // Posted to the main looper because this code runs on the service's background thread, and
        // the launcher receives the service as its context.
        new Handler(Looper.getMainLooper()).post(new BlockActivityLauncher(this));
    }
}
