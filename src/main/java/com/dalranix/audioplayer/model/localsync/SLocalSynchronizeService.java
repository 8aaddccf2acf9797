/*
 * Runs on the IntentService worker thread: first synchronizes local music, then calculates MD5
 * values for local music, in that order.
 */
package com.dalranix.audioplayer.model.localsync;

import android.app.IntentService;
import android.content.Intent;

import com.dalranix.audioplayer.api.local.SLocal;

public class SLocalSynchronizeService extends IntentService {

    public SLocalSynchronizeService() {
        super(SLocalSynchronizeService.class.getSimpleName());
        // With redelivery on, an intent whose handling is killed with the process is delivered
        // again, so the whole sync runs again.
        setIntentRedelivery(true);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        SLocal.synchronizeLocal(SLocalSynchronizeService.this);
        //calculate local MD5
        SLocal.calculateLocalMusicMD5(this);
        stopSelf();
    }
}
