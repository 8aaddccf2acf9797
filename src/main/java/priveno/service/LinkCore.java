/*
 * Central object of the link service, one per process: getInstance creates it under the class lock
 * from the application context, starts it and makes sure LinkService runs. The constructor builds
 * the collaborators, most of them given this core, and starts the connection manager last.
 * remoteInfo records the connected car and is identical to RemoteInfo.EMPTY while disconnected.
 * sendAppInfo, checkPermission, registerStatusListener and isRemoteConnected all test for that
 * sentinel. Slow work goes to ThreadPool, and status-listener notices are posted to the
 * main-thread handler.
 */
package priveno.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.RemoteClient;
import priveno.service.internal.ClientRegistry;
import priveno.service.internal.ThreadPool;

import org.json.JSONObject;

import unnamed.LinkRemoteService;
import unnamed.AppInfoStoreImpl;
import unnamed.AppListUpdater;
import unnamed.ApplyConfigTask;
import unnamed.NotifyErrorTask;
import unnamed.UserProfileService;
import unnamed.RemoteConnectedRunnable;
import unnamed.LinkHelper;
import unnamed.SystemEventMonitor;
import unnamed.CarCapabilityState;
import unnamed.AppListFetchTask;
import unnamed.AppProfileManager;
import unnamed.RemoteServiceHost;
import unnamed.LinkDispatcher;
import unnamed.ItemRepository;

public class LinkCore {

    public static LinkCore instance;

    public Context appContext;
    public Handler mainHandler;
    public ClientRegistry<CarCapabilityState> appInfoStore;
    public LinkRemoteService connectionManager;
    public ItemRepository connector;
    public AppProfileManager appProfileMgr;
    public LinkDispatcher dispatcher;
    public SystemEventMonitor signalManager;
    public LinkHelper helper;
    public UserProfileService profileService;
    public RemoteServiceHost mainService;
    /**
     * A RemoteInfo built with blank fields still counts as connected; only this exact object means
     * no car.
     */
    public RemoteInfo remoteInfo = RemoteInfo.EMPTY;
    /**
     * Guarded by synchronizing on the list itself; the initial capacity of one is only a sizing
     * hint.
     */
    public ArrayList<ILinkStatusListener> statusListeners = new ArrayList<ILinkStatusListener>(1);
    public HashSet<RemoteClient> pendingTasks = new HashSet<RemoteClient>();

    public LinkCore(Context context) {

        // Only the application context is kept, so the core does not hold on to whichever
        // component created it.
        appContext = context.getApplicationContext();
        // Bound to the main looper, so posted tasks run on the UI thread.
        mainHandler = new Handler(appContext.getMainLooper());
        appInfoStore = new AppInfoStoreImpl(this, context);
        mainService = new RemoteServiceHost(this);

        connectionManager = new LinkRemoteService(this);
        connector = new ItemRepository(connectionManager);
        appProfileMgr = new AppProfileManager(this);
        dispatcher = new LinkDispatcher(this);
        profileService = new UserProfileService(this);

        signalManager = new SystemEventMonitor(this);
        helper = new LinkHelper(context);
        // Started last: a connection made at once uses signalManager and helper.
        connectionManager.start();
    }

    public static LinkCore getInstance(Context context) {

        // The class lock makes creation happen once even when several threads ask at the same
        // time.
        synchronized (LinkCore.class) {
            if (instance == null) {
                instance = new LinkCore(context.getApplicationContext());
                instance.start();
                LinkService.triggleService(context);

            }
            return instance;
        }

    }

    public final void postUpdate() {
        ThreadPool.execute(new AppListUpdater(this));
    }

    public final void sendAppInfo(CarCapabilityState appInfo) {
        // Read once into a local, so the check and the task use the same snapshot even if the
        // field changes meanwhile.
        RemoteInfo remoteInfo = this.remoteInfo;

        if (remoteInfo == RemoteInfo.EMPTY)
            return;

        // Only enabled apps are sent a config task.
        if (appInfo.isEnabled()) {
            ApplyConfigTask applyTask = new ApplyConfigTask(this, remoteInfo, appInfo);
            ThreadPool.execute(applyTask);
        }
    }

    /**
     * 返回錯誤訊息
     *
     * @param callback
     * @param errorcode
     * @param msg
     */
    public final void notifyError(AsyncResultCallback callback, int errorcode, String msg) {

        // Without a callback there is no one to tell, so no task is queued.
        if (callback == null)
            return;

        NotifyErrorTask task = new NotifyErrorTask(this, callback, errorcode, msg);

        ThreadPool.execute(task);
    }

    public final boolean checkPermission(AsyncResultCallback caller, boolean permission) {

        // Checked in order: a disconnected remote gives error -2 and false; a debug remote gives
        // true whatever permission says; otherwise a false permission gives -3 and false. E.g. a
        // connected non-debug car with permission false returns false and queues -3.
        boolean connected = true;
        if (remoteInfo == RemoteInfo.EMPTY) {
            connected = false;
            notifyError(caller, -2, "remote is disconnected");
        }

        if (!connected)
            return false;

        if (remoteInfo.debug)
            return true;

        if (!permission) {
            notifyError(caller, -3, "permission denied");
            return false;
        }

        return true;
    }

    public final void applyProfile(CarCapabilityState appInfo) {

        JSONObject appProfile = appProfileMgr.getProfile(appInfo.appName);

        // When disconnected, remoteInfo is EMPTY and its Model is the empty string.
        boolean supported = appProfileMgr.isSupport(remoteInfo.Model, appProfile);

        appInfo.applyConfig(supported, appProfile);
    }

    /** Applies every client app's profile for the connected car, sends each its config and the car the app list. */
    public final void applyProfiles() {
        // The profile is applied before sending, so sendAppInfo runs after applyConfig has updated
        // the app; postUpdate runs once, after the loop.
        for (CarCapabilityState cap : getAppInfos()) {
            applyProfile(cap);
            sendAppInfo(cap);
        }
        postUpdate();
    }

    public CarCapabilityState getAppInfo(String appName) {
        return appInfoStore.getClientByName(appName);
    }

    public Collection<CarCapabilityState> getAppInfos() {
        return appInfoStore.getAllClients();
    }

    public ArrayList<JSONObject> getAppList() {
        return appProfileMgr.getAppList();
    }

    public AppProfileManager getAppProfileMgr() {
        return appProfileMgr;
    }

    public RemoteInfo getRemoteInfo() {
        return remoteInfo;
    }

    /**
     * False while disconnected, since EMPTY has debug off.
     */
    public boolean isDebug() {
        return this.remoteInfo.debug;
    }

    public boolean isRemoteConnected() {
        return remoteInfo != RemoteInfo.EMPTY;
    }

    public boolean isSupport(String appName, JSONObject profile) {

        boolean support = appProfileMgr.isSupport(remoteInfo.Model, profile);
        return support;
    }

    public boolean isWifiConnector() {
        return connectionManager.getSwitchConnector().isWifi();
    }

    public IBinder onBind(Intent intent) {

        // Only the "priveno.userprofile" action binds the profile service. Every other intent,
        // including one with no action, gets the main service.
        if ("priveno.userprofile".equals(intent.getAction())) {
            return profileService.c().asBinder();
        }

        return mainService.c().asBinder();
    }

    /**
     * Sends the event to every bound client app.
     */
    public void notifyClients(String event) {
        for (CarCapabilityState client : getAppInfos()) {
            // Clients without a session have nothing to receive the event and are skipped.
            if (client.session != null) {
                client.sendEvent(event);
            }
        }
    }

    public void registerStatusListener(ILinkStatusListener callback) {
        synchronized (statusListeners) {

            // Removing first keeps one entry per listener, and registering again moves it to the
            // end.
            statusListeners.remove(callback);
            statusListeners.add(callback);
        }

        // An already-connected remote is announced to the new listener at once, on the main thread
        // and outside the list lock.
        if (remoteInfo != RemoteInfo.EMPTY) {
            RemoteConnectedRunnable task = new RemoteConnectedRunnable(this, callback);
            mainHandler.post(task);
        }
    }

    public void start() {
        // The app-list fetch is queued on the pool before the connection manager starts.
        ThreadPool.execute(new AppListFetchTask(this));
        connectionManager.start();
    }

    public void stop() {
        connectionManager.stop();
    }

    public void switchConnector(boolean flag) {
        connectionManager.getSwitchConnector().switchConnector(flag);
    }

    public void unregisterStatusListener(ILinkStatusListener callback) {

        if (callback == null)
            return;

        synchronized (statusListeners) {
            statusListeners.remove(callback);
        }
    }
}
