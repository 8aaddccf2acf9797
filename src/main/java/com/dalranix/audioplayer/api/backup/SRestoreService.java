/*
 * A service that runs two restore jobs in parallel when created for a signed-in user: a thread
 * running BackupRestoreTask and the settings restore through SBackup.restoreSetting. While both
 * are pending, the service registers itself with LoadingRegistry. checkFinished unregisters it and
 * posts RestoreFinishRunnable to the main thread once the counter reaches zero.
 * broadcastSettingsChange tells local listeners that settings data changed.
 */
package com.dalranix.audioplayer.api.backup;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.torremex.util.template.LoadingRegistry;
import com.dalranix.audioplayer.model.user.SUserModel;

import unnamed.BackupRestoreTask;
import unnamed.RestoreServiceNotifier;
import unnamed.RestoreFinishRunnable;

public class SRestoreService extends Service {



    /**
     * Number of restore jobs still pending, starting at one for each job launched in onCreate.
     */
    public int m_counter;

    public static void onTaskFinished(SRestoreService service) {
        service.checkFinished();
    }

    public static void notifySettingsChanged(SRestoreService service) {
        service.broadcastSettingsChange();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if(!SUserModel.isCaltazoLogin()){
            stopSelf(); // stop restore when user not login
            return;
        }

        LoadingRegistry.getLoadingRegistry().registerLoading(this);
        m_counter = 2;
        new Thread(new BackupRestoreTask(this)).start();

        SBackup.restoreSetting(new RestoreServiceNotifier(this));
    }

    public final void checkFinished(){

        // Acts only at zero or below, so a call while any job is still counted does nothing.
        if(m_counter <= 0){
            LoadingRegistry.getLoadingRegistry().unRegisterLoading(this);
            new Handler(Looper.getMainLooper()).post(new RestoreFinishRunnable(this));
        }
    }

    public final void broadcastSettingsChange(){
        Intent intent = new Intent("ACTION_DATA_CHANGE_SETTINGS");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
