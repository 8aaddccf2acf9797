/*
 * An Android service that runs the music backup and the settings backup as AsyncTasks, started
 * through intents carrying one of two command actions. onStartCommand chooses the token: the
 * intent extra when the user is logging out, otherwise the current user's token, refreshing it
 * first if needed. startAllBackup starts a music task and also a settings task, and both report
 * back to this service's onFetch. onFetch clears finished tasks and, once nothing runs, marks the
 * backup done. It then notifies observers on the main thread and stops the service if no client is
 * bound. Clients bind through SBinder to ask whether work is running and to register observers.
 */
package com.dalranix.audioplayer.api.backup;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.model.backup.BackupModel;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.util.WeakHashMap;

import unnamed.BackupRetryRunnable;
import unnamed.BackupServiceCallback;
import unnamed.LogoutErrorListener;
import unnamed.SettingBackupCallback;
import unnamed.BackupType;
import unnamed.BackupNotifier;
import unnamed.BackupLogoutCallback;
import unnamed.BackupRefreshErrorListener;
import unnamed.BackupTokenCallback;
import unnamed.BackupErrorListener;
import unnamed.BackupSettingCallback;

/**
 * Acts as the IFetchCallback for its own tasks, so a task finishing on a worker thread calls
 * onFetch directly.
 */
public class SBackupService extends Service implements IFetchCallback<BackupType> {
    public static final String COMMAND_ACTION_BACKUP_MUSIC = "COMMAND_ACTION_BACKUP_MUSIC";
    public static final String COMMAND_ACTION_BACKUP_SETTING = "COMMAND_ACTION_BACKUP_SETTING";
    public static final String BUNDLE_LOGOUT_WHEN_FINISH = "BUNDLE_LOGOUT_WHEN_FINISH";
    public static final String BUNDLE_CALTAZO_TOKEN = "BUNDLE_CALTAZO_TOKEN";
    /**
     * Wait after the last unbind before the delayed idle check runs, here 10 seconds.
     */
    public static final int DELAY_SHUTDOWN = 10000; // millis

    /**
     * Overwritten by every music command, and false when the extra is absent. stopIfIdle reads it
     * to decide between revoking the token and stopping.
     */
    public boolean logoutWhenFinish;

    public static void startBackup(Context context) {
        Intent intent = new Intent(context, SBackupService.class);
        intent.setAction(COMMAND_ACTION_BACKUP_MUSIC);
        context.startService(intent);
    }

    /**
     * The token extra is read only when logoutWhenFinish is true; otherwise the current user's
     * token is used.
     */
    public static void startBackup(Context context, boolean logoutWhenFinish, String token) {
        Intent intent = new Intent(context, SBackupService.class);
        intent.setAction(COMMAND_ACTION_BACKUP_MUSIC);
        intent.putExtra(BUNDLE_LOGOUT_WHEN_FINISH, logoutWhenFinish);
        intent.putExtra(BUNDLE_CALTAZO_TOKEN, token);
        context.startService(intent);
    }

    /**
     * Builds the same intent as the one-argument startBackup; SBinder uses this to trigger a
     * backup from a bound client.
     */
    public static void startBackupAction(Context context) {
        Intent intent = new Intent(context, SBackupService.class);
        intent.setAction(COMMAND_ACTION_BACKUP_MUSIC);
        context.startService(intent);
    }

    public static void startBackupSetting(Context context) {
        Intent intent = new Intent(context, SBackupService.class);
        intent.setAction(COMMAND_ACTION_BACKUP_SETTING);
        context.startService(intent);
    }

    // Entry points used by the service's callbacks
    public static void backupAll(SBackupService service, String caltazoToken) {
        service.startAllBackup(caltazoToken);
    }

    public static SBackupTask getSettingTask(SBackupService service) {
        return service.settingTask;
    }

    public static void checkStop(SBackupService service) {
        service.stopIfIdle();
    }

    public static long getUnbindTime(SBackupService service) {
        return service.unbindTime;
    }

    public static boolean isServiceBound(SBackupService service) {
        return service.isBound;
    }

    public static WeakHashMap getBackupObservers(SBackupService service) {
        return service.backupObservers;
    }

    public static SBackupTask getAllTask(SBackupService service) {
        return service.allTask;
    }

    public static void shutdown(SBackupService service) {
        service.stopService();
    }

    public static void backupSetting(SBackupService service, String caltazoToken, IFetchCallback callback) {
        service.startSettingTask(caltazoToken, callback);
    }

    /**
     * Keys are held weakly, so a registered observer that is no longer referenced elsewhere drops
     * out without removeBackupObserver. The value is just the observer's hash code.
     */
    public final WeakHashMap<IFetchNotify,Integer> backupObservers = new WeakHashMap<>();

    public boolean isBound;
    /**
     * Stays -1 until the first unbind, then holds the wall-clock time of the latest unbind.
     */
    public long unbindTime;
    public SBinder binder;

    public SBackupTask allTask;
    public SBackupTask settingTask;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Marks the service as having a client, which keeps stopIfIdle from stopping it.
        isBound = true;
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // binder stays null on this path, so onBind returns null, start commands are ignored and
        // the idle checks do nothing.
        if(!SUserModel.isCaltazoLogin()){
            stopSelf(); // Stop backup service when user not login
            return;
        }

        // binder is created only for a signed-in user, and the other fields are reset to the idle
        // state: no client bound, never unbound, no tasks.
        binder = new SBinder();
        isBound = false;
        unbindTime = -1;
        allTask = null;
        settingTask = null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        // Called on re-binding because onUnbind returns true, which keeps the service alive while
        // a client is attached.
        isBound = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null binder means onCreate found no signed-in user, so commands are dropped. A null
        // intent also skips all work.
        if (binder != null && intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case COMMAND_ACTION_BACKUP_MUSIC:
                        // start the backup
                        logoutWhenFinish = intent.getBooleanExtra(BUNDLE_LOGOUT_WHEN_FINISH, false);
                        String token = logoutWhenFinish? intent.getStringExtra(BUNDLE_CALTAZO_TOKEN)
                                : SUserModel.getUser().getCaltazoToken();

                        // When logging out, the token from the intent is used as is, with no
                        // refresh.
                        if(!logoutWhenFinish && SCaltazo.isRefreshTokenNeeded()){
                            SCaltazo.getRefreshToken(
                                    new BackupRefreshErrorListener(this))
                                    .fetch(new BackupLogoutCallback(this));
                        }else{
                            startAllBackup(token);
                        }
                        break;

                    case COMMAND_ACTION_BACKUP_SETTING:
                        if(SCaltazo.isRefreshTokenNeeded()){
                            SCaltazo.getRefreshToken(
                                    new BackupErrorListener(this))
                                    .fetch(new BackupTokenCallback(this));
                        }else{
                            // The settings-only command uses a separate callback object rather
                            // than the service itself, so the service's onFetch is not the task's
                            // callback on this path.
                            startSettingTask(SUserModel.getUser().getCaltazoToken(), new BackupSettingCallback(this));
                        }
                        break;
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isBound = false;
        // The time is recorded before the delayed check is posted, so the runnable can compare
        // against it after DELAY_SHUTDOWN.
        unbindTime = System.currentTimeMillis();
        // The Handler is bound to the looper of the calling thread, which for onUnbind is the main
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(new BackupRetryRunnable(this, handler), DELAY_SHUTDOWN);
        return true;
    }

    // Close the service
    public final void stopService() {
        stopSelf();
    }

    public final void stopIfIdle() {
        // Nothing happens while a task runs or a client is bound. With logoutWhenFinish set, the
        // service is not stopped here; instead a token revoke request is sent, whose callbacks
        // receive the service.
        if (binder != null && !binder.isBackupRunning() && !isBound) {
            if (logoutWhenFinish) {
                SCaltazo.revokeToken(
                        new LogoutErrorListener(this))
                        .fetch(new BackupServiceCallback(this));
            } else {
                stopService();
            }
        }
    }

    /*
     *=============================================================================*
     * SBackupService callback onFetch()
     *=============================================================================*
     */
    @Override
    public void onFetch(BackupType type) {
        // Drops the finished task so that a later start creates a new one. A failed music backup
        // is kept, so that it is not marked as done below; a later start replaces it.
        switch (type) {
            case ALL:
                if (!allTask.failed) allTask = null;
                break;
            case SETTING:
                settingTask = null;
                break;
        }

        // The backup is marked as no longer needed, and the time stamped, only when neither task
        // is still running and the music backup did not fail. Finishing just one of the two does
        // not count.
        if (binder != null && !binder.isBackupRunning() && allTask == null) {
            SCaltazo.setNeedBackup(false);
            SBackup.updateLastUpdateTime();
        }

        // Observers are notified after each task report, whether or not the backup was marked done
        // above.
        notifyObservers();
        stopIfIdle();
    }

    /*
     *=============================================================================*
     * SBinder class that extends Binder
     *=============================================================================*
     */
    public class SBinder extends Binder {
        /**
         * True while either task exists and has not set done.
         */
        public boolean isBackupRunning() {
            return isBackupRunningALL() || isBackupRunningSetting();
        }

        public boolean isBackupRunningALL() {
            return allTask != null && !allTask.isDone();
        }

        public boolean isBackupRunningSetting() {
            return settingTask != null && !settingTask.isDone();
        }

        public void startBackupAction() {
            SBackupService.startBackupAction(SBackupService.this);
        }

        public void addBackupObserver(IFetchNotify observer) {
            // Adding the same observer twice keeps a single entry.
            backupObservers.put(observer, observer.hashCode());
        }

        public void removeBackupObserver(IFetchNotify observer) {
            backupObservers.remove(observer);
        }
    }

    /*
     *=============================================================================*
     * SBackupTask class that extends AsyncTask
     *=============================================================================*
     */
    public static class SBackupTask extends AsyncTask<BackupType, Void, Void> {

        /**
         * Receives BackupType.ALL when the music backup ends; for the settings task it is the
         * callback given to startSettingTask.
         */
        public IFetchCallback<BackupType> callback;
        public boolean done;
        /**
         * Stays false unless backupToServer throws; onFetch reads it to keep a failed music task.
         */
        public boolean failed;
        public String token;

        public SBackupTask(IFetchCallback<BackupType> callback, String caltazoToken){
            this.callback = callback;
            this.done = false;
            this.token = caltazoToken;
        }

        /**
         * Static setter that returns the value written, for use from outside the task.
         */
        public static boolean setDone(SBackupTask task, boolean done) {
            task.done = done;
            return done;
        }

        @Override
        public Void doInBackground(BackupType... backupTypes) {
            // Only the first argument is used; execute is always given exactly one type in this
            // class.
            BackupType backupType = backupTypes[0];
            switch (backupType) {
                case ALL:
                    runAllBackup();
                    break;

                case SETTING:
                    // No done flag is set within the task on this path; the task itself is handed
                    // to SettingBackupCallback, and setDone lets outside code change the flag.
                    runSettingBackup();
            }

            return null;
        }

        public final void runAllBackup() {
            // A failure is only noted, so that done is always set and onFetch always runs. Otherwise
            // the task would count as running forever and the service would never stop.
            try {
                new BackupModel().backupToServer();
            } catch (Exception e) {
                failed = true;
            }

            done = true;
            // Runs on the AsyncTask worker thread, so the service's onFetch runs there too.
            callback.onFetch(BackupType.ALL);
        }

        public final void runSettingBackup() {
            // The settings upload is asynchronous, so doInBackground returns as soon as the
            // request is started.
            SBackup.backupSetting(token, new SettingBackupCallback(this));
        }

        public boolean isDone() {
            return done;
        }

        public static IFetchCallback getCallback(SBackupTask task){
            return task.callback;
        }

    }

    public final void notifyObservers(){
        // Posting to the main looper lets observers be notified on the UI thread even when onFetch
        // ran on a worker thread.
        new Handler(Looper.getMainLooper())
                .post(new BackupNotifier(this));
    }

    public final void startSettingTask(String caltazoToken, IFetchCallback<BackupType> callback){
        // A new settings task starts only when none exists or the last one is done. While one is
        // running, the request and its callback are ignored.
        if (settingTask == null || settingTask.isDone()) {
            settingTask = new SBackupTask(callback, caltazoToken);
            settingTask.execute(BackupType.SETTING);
        }
    }

    public final void startAllBackup(String caltazoToken){
        // Same guard for the music task. For example, a second music command while the first is
        // still uploading starts neither a second music task nor a second settings task.
        if (allTask == null || allTask.isDone()) {
            allTask = new SBackupTask(this, caltazoToken);
            allTask.execute(BackupType.ALL);
        }
        // The settings backup is requested on every call, even when the music task was already
        // running and was not replaced.
        startSettingTask(caltazoToken, this);
    }

}
