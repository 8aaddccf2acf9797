/*
 * A static entry point for moving a signed-in user's music, playlists and settings to and from the
 * Caltazo server, built on the user entity and application context stored by init. Each backup or
 * merge entry first asks SCaltazo whether the token must be refreshed. If it must, the token
 * request is started with a callback that carries the observer and error listener on to the next
 * step. Otherwise the upload or download routine below runs at once. Uploads of tracks and
 * playlists begin by reading them from SLocal, while settings and restores go straight to the
 * server APIs. Completion is announced through local broadcasts, so init must run before any
 * method that reads user or appContext.
 */
package com.dalranix.audioplayer.api.backup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SPlayListApi;
import com.dalranix.audioplayer.api.caltazo.recommend.TPlayListApiType;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.util.SDurationUtil;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.FetchNotifyCallback;
import unnamed.FetchErrorListener;
import unnamed.MergeAllCallback;
import unnamed.CrashlyticsErrorListener;
import unnamed.TrackSuccessCallback;
import unnamed.FetchNotifyErrorCallback;
import unnamed.MergeMyCallback;
import unnamed.VolleyErrorLogger;
import unnamed.BackupMyFoldersFetchCallback;
import unnamed.FetchErrorCallback;
import unnamed.RestoreSettingCallback;
import unnamed.BackupFetchCallback;
import unnamed.RestoreRefreshCallback;
import unnamed.RestoreSettingFetchErrorListener;
import unnamed.RefreshErrorListener;
import unnamed.PlaylistTracksFetchCallback;
import unnamed.BackupMyMusicTokenRefreshCallback;
import unnamed.FallbackErrorListener;
import unnamed.PlaylistFolderFetchCallback;
import unnamed.BackupSettingFetchCallback;
import unnamed.ErrorFallbackListener;
import unnamed.BackupSettingsFetchNotifyCallback;

public class SBackup {
    /**
     * Set only by init; every path that falls back to the stored token reads it from here, so
     * calling before init fails on a null reference.
     */
    public static SUserEntity user;
    /**
     * Used for the broadcast manager and for the string resource returned by getLastUpdateTime.
     */
    public static Context appContext;

    /**
     * Action strings of the local broadcasts sent by the broadcast helpers; receivers register for
     * these exact values.
     */
    public static final String BROADCAST_ACTION_BACKUP_ALL_FINISH = "BROADCAST_ACTION_BACKUP_ALL_FINISH";
    public static final String BROADCAST_ACTION_BACKUP_MY_FINISH = "BROADCAST_ACTION_BACKUP_MY_FINISH";
    public static final String BROADCAST_ACTION_BACKUP_SETTING_FINISH="BROADCAST_ACTION_BACKUP_SETTING_FINISH";

    public static final String BROADCAST_ACTION_RESTORE_COMPLETE= "BROADCAST_ACTION_RESTORE_COMPLETE";

    /**
     * Initiates data backup to the server
     * @param observer observer to be notified when backup is finished
     */
    public static void backupMyMusic(String caltazoToken, IFetchNotify observer) {
        // This overload takes the token as given and skips the refresh check, passing no error
        // listener.
        backupPlaylists(caltazoToken, observer, null);
    }

    /**
     * Initiates data backup to the server
     * @param observer observer to be notified when backup is finished
     */
    public static void backupMyMusic(IFetchNotify observer) {
        backupMyMusic(observer, null);
    }

    public static void backupSetting(IFetchNotify observer) {
        // Uses the stored user's token and routes through the refresh check in the three-argument
        // overload.
        backupSetting(user.getCaltazoToken(), observer, null);
    }

    /**
     * Initiates data backup to the server
     * @param observer observer to be notified when backup is finished
     */
    public static void backupSetting(String caltazoToken, IFetchNotify observer) {
        backupSettings(caltazoToken, observer, null);
    }

    /**
     * Initiates data backup to the server
     * @param observer observer to be notified when backup is finished
     */
    public static void backupAllMusic(IFetchNotify observer) {
        backupAllMusic(observer, null);
    }

    /**
     * Initiates data backup to the server
     * @param observer observer to be notified when backup is finished
     */
    public static void backupAllMusic(String caltazoToken, IFetchNotify observer) {
        backupTracks(caltazoToken, observer, null);
    }
    /**
     * With a refresh needed, both the refresh failure listener and the follow-up callback get the
     * observer and the caller's listener, so errors from either stage can reach the caller.
     */
    public static void backupAllMusic(IFetchNotify observer, Response.ErrorListener errorListener) {
        if(SCaltazo.isRefreshTokenNeeded()){
            SCaltazo.getRefreshToken(new RefreshErrorListener(errorListener, observer))
                    .fetch(new BackupFetchCallback(observer, errorListener));
        }else{
            backupTracks(user.getCaltazoToken(), observer, errorListener);
        }
    }

    /**
     * Same refresh-then-continue pattern as backupAllMusic, ending in the playlist upload instead
     * of the track upload.
     */
    public static void backupMyMusic(IFetchNotify observer, Response.ErrorListener errorListener) {
        if(SCaltazo.isRefreshTokenNeeded()){
            SCaltazo.getRefreshToken(new FallbackErrorListener(errorListener, observer))
                    .fetch(new BackupMyMusicTokenRefreshCallback(observer, errorListener));
        }else{
            backupPlaylists(user.getCaltazoToken(), observer, errorListener);
        }
    }

    /**
     * The caller's token is passed into the refresh callback as well, rather than being read back
     * from user.
     */
    public static void backupSetting(String existToken, IFetchNotify observer, Response.ErrorListener errorListener) {
        if(SCaltazo.isRefreshTokenNeeded()){
            SCaltazo.getRefreshToken(new ErrorFallbackListener(errorListener, observer))
                    .fetch(new BackupSettingFetchCallback(existToken, observer, errorListener));
        }else{
            backupSettings(existToken, observer, errorListener);
        }
    }


    /**
     * Initiates all data restore from the server
     * @param observer observer to be notified when the merge is finished
     */
    public static void mergeAllMusic(IFetchNotify observer) {

        if(SCaltazo.isRefreshTokenNeeded()){
            // The refresh failure listener here is built without the observer.
            SCaltazo.getRefreshToken(new CrashlyticsErrorListener())
                    .fetch(new MergeAllCallback(observer));
        }else{
            fetchAllTracks(observer);
        }
    }

    /**
     * Initiates all MyMusic restore from the server
     * @param observer observer to be notified when the merge is finished
     */
    public static void mergeMyMusic(IFetchNotify observer){
        if(SCaltazo.isRefreshTokenNeeded()){
            // As in mergeAllMusic, the refresh failure listener receives neither the observer nor
            // a caller listener.
            SCaltazo.getRefreshToken(new VolleyErrorLogger())
                    .fetch(new MergeMyCallback(observer));
        }else{
            fetchMyFolders(observer);
        }
    }

    public static void restoreSetting(IFetchNotify observer){
        if(SCaltazo.isRefreshTokenNeeded()){
            // Here both the refresh failure listener and the success callback are callback
            // objects, and only the success side gets the observer.
            SCaltazo.getRefreshToken(new RestoreRefreshCallback())
                    .fetch(new RestoreSettingCallback(observer));
        }else{
            restoreSettingRequest(observer);
        }
    }

    public static void restoreSettingRequest(IFetchNotify observer){
        SCaltazo.getRestoreSetting(new RestoreSettingFetchErrorListener(observer))
                .fetch(new FetchNotifyCallback(observer));
    }

    /**
     * Updates the last update time of the settings. This value keeps track of
     * time corresponding to the most recent backup/sync
     */
    public static void updateLastUpdateTime(){
        // Stamps the current wall-clock time; getLastUpdateTime and isBackupNeeded both read this
        // stored value.
        SCaltazo.updateSettingLastUpdateTime(System.currentTimeMillis());
    }

    public static String getLastUpdateTime(){
        long lastUpdateTime = SCaltazo.getSetting().getLastUpdateTime();
        // A stored time of 0 or less, or a signed-out user, gives the "no backup" text instead of
        // a formatted date.
        if (lastUpdateTime > 0 && SUserModel.isCaltazoLogin()) {
            return SDurationUtil.getFormatedDateTime(lastUpdateTime);
        } else {
            return appContext.getString(R.string.backup_lastBackupNone);
        }
    }

    public static void loadAllTracks(IFetchNotify observer){
        fetchAllTracks(observer);
    }

    public static void loadMyFolders(IFetchNotify observer){
        fetchMyFolders(observer);
    }

    public static void notifyAllFinish(){
        broadcastAllFinish();
    }

    public static void notifyMyFinish(){
        broadcastMyFinish();
    }

    public static void notifySettingFinish(){
        broadcastSettingFinish();
    }

    public static void startTrackBackup(String caltazoToken, IFetchNotify observable, Response.ErrorListener errorListener){
        backupTracks(caltazoToken, observable, errorListener);
    }

    public static void startPlaylistBackup(String caltazoToken,IFetchNotify observable, Response.ErrorListener errorListener){
        backupPlaylists(caltazoToken, observable, errorListener);
    }

    public static void startSettingBackup(String caltazoToken,IFetchNotify observable, Response.ErrorListener errorListener){
        backupSettings(caltazoToken, observable, errorListener);
    }

    public static void backupTracks(String caltazoToken, IFetchNotify observer, Response.ErrorListener errorListener){
        // An empty list handed to the callback together with the token, observer and listener, so
        // the callback can collect the local tracks before uploading them.
        ArrayList tracks = new ArrayList<>();
        // The empty string is passed as the fetch argument to the local track source.
        SLocal.getTracks().fetch(
                "", new PlaylistTracksFetchCallback(tracks, caltazoToken, observer, errorListener));
    }
    public static void backupPlaylists(String caltazoToken, IFetchNotify observer, Response.ErrorListener errorListener){
        ArrayList playlistEntities = new ArrayList<>();

        SLocal.getPlaylists().fetch("",
                new PlaylistFolderFetchCallback(
                        playlistEntities,
                        caltazoToken,
                        observer,
                        errorListener
                ));
    }

    /**
     * Sends the settings directly with the given token; no refresh check happens here.
     */
    public static void backupSettings(String caltazoToken, IFetchNotify observer, Response.ErrorListener errorListener){
        SCaltazo.getUploadSetting(caltazoToken, new FetchErrorListener(observer))
                .fetch(new BackupSettingsFetchNotifyCallback(observer));
    }

    public static void fetchAllTracks(IFetchNotify observer) {

        // Asks the playlist API for the ALL track list using the token currently stored on user;
        // success and failure both go to callbacks holding the observer.
        SPlayListApi.getSTrack(
                TPlayListApiType.ALL.getApiName(),
                user.getCaltazoToken(),
                new TrackSuccessCallback(observer),
                new FetchNotifyErrorCallback(observer));
    }

    public static void fetchMyFolders(IFetchNotify observer){
        SPlayListApi.getFolder(
                TPlayListApiType.MY.getApiName(),
                user.getCaltazoToken(),
                new BackupMyFoldersFetchCallback(observer),
                new FetchErrorCallback(observer));
    }


    /**
     * Broadcasts go through LocalBroadcastManager, so only receivers registered in this app
     * process see them.
     */
    public static void broadcastMyFinish(){
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(BROADCAST_ACTION_BACKUP_MY_FINISH));
    }

    public static void broadcastAllFinish(){
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(BROADCAST_ACTION_BACKUP_ALL_FINISH));
    }

    public static void broadcastSettingFinish(){
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(BROADCAST_ACTION_BACKUP_SETTING_FINISH));
    }

    /**
     * Must be called before any other method here that reads appContext or user; a later call
     * replaces both values.
     */
    public static void init(Context context, SUserEntity entity) {
        appContext = context;
        user = entity;
    }

    public static SUserEntity getUser() {
        return user;
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isBackupNeeded() {
        // With auto-backup on, the pending flag alone decides, with no once-per-day limit.
        if (SCaltazo.getSetting().isM_UserAutoBackup()) {
            return SCaltazo.getSetting().isNeedBackup();
        }

        // Both the last update time and now are cut to midnight in the default time zone, so only
        // the calendar day is compared.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(SCaltazo.getSetting().getLastUpdateTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar todayCal = Calendar.getInstance();
        todayCal.set(Calendar.HOUR_OF_DAY, 0);
        todayCal.set(Calendar.MINUTE, 0);
        todayCal.set(Calendar.SECOND, 0);
        todayCal.set(Calendar.MILLISECOND, 0);
        // Example: last update yesterday at 23:00 becomes yesterday 00:00, which is before today
        // 00:00, so the result is the pending flag. Last update today at 01:00 becomes today
        // 00:00, which is not before itself, so the result is false. A stored 0 maps to the epoch
        // day and counts as earlier.
        return calendar.getTime().before(todayCal.getTime()) && SCaltazo.getSetting().isNeedBackup();
    }
}
