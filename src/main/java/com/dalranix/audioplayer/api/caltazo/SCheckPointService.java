package com.dalranix.audioplayer.api.caltazo;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.model.user.SUserModel;

import unnamed.CheckPointErrorListener;
import unnamed.CheckPointFetchCallback;

/**
 * The hourly check point that SCaltazo schedules (and SSystemEventReceiver starts): a logged-in
 * user's login token is renewed once it is due, a due auto backup is started, and once a day the
 * big-data log is uploaded.
 */
public class SCheckPointService extends IntentService {

    public SCheckPointService() {
        super("SCheckPointService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (SUserModel.isCaltazoLogin() && SCaltazo.isRefreshTokenNeeded()) {
            SCaltazo.getRefreshToken(new CheckPointErrorListener(this)).fetch(new CheckPointFetchCallback(this));
        }
        if (SBackup.isBackupNeeded()) {
            SBackupService.startBackup(this);
        }
        if (SCaltazo.isUploadBigDataFeedbackNeeded()) {
            startService(new Intent(this, SCaltazoFeedbackUploadService.class));
        }
    }
}
