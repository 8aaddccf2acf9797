/*
 * Runs a UPnP media server that shares the tracks of the share folder over Wi-Fi, holding a Wi-Fi
 * lock while it is started. onCreate stops the service at once when sharing is off. Otherwise it
 * creates the lock and a MediaServer, queues setup tasks and registers listeners and receivers.
 * LaunchDmsRunnable, DmsRestarter, DmsIconRegistrar and DmsRootBrowseTask all run on one
 * HandlerThread in the order they were posted. Stopping runs on a fresh thread, and final shutdown
 * runs on the main looper. Start, stop and restart requests arrive as intent actions in
 * onStartCommand.
 */
package com.dalranix.audioplayer.controller.dms;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.controller.share.SWLANChangeListener;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.util.SSystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.net.HostInterface;
import org.cybergarage.upnp.std.av.server.ContentDirectory;
import org.cybergarage.upnp.std.av.server.MediaServer;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;
import org.cybergarage.util.Debug;
import org.cybergarage.xml.XML;

import unnamed.DefaultItemNode;
import unnamed.DmsRootBrowseTask;
import unnamed.LaunchDmsRunnable;
import unnamed.LocalMusicNode;
import unnamed.NotificationDeleteReceiver;
import unnamed.DmsRestarter;
import unnamed.DmsIconRegistrar;
import unnamed.ShareSyncReceiver;
import unnamed.ShutdownRunnable;
import unnamed.ServerStopRunnable;
import unnamed.MusicShareItemNode;
import unnamed.DmsFetchNotify;

public class SDMSService extends Service {

    /**
     * Read by onStartCommand; a STOP request shuts the whole service down, not only the server.
     */
    public static final String ACTION_START_DMS = "ACTION_START_DMS";
    public static final String ACTION_STOP_DMS = "ACTION_STOP_DMS";
    /**
     * Returned from onBind; DMSControl declares no methods, so a bound client has nothing to call
     * on it.
     */
    public final DMSControl binder = new DMSControl();

    public MediaServer mediaServer;
    public WifiManager.WifiLock wifiLock;
    /**
     * Started in the constructor so handler has a looper before any post; onDestroy quits it, and
     * tasks still queued at that point are dropped.
     */
    public HandlerThread handlerThread = new HandlerThread("DMS Thread");
    public Handler handler;
    /**
     * Stays null until registerShareReceiver runs; onDestroy unregisters it only when set, because
     * onCreate may return before registering it.
     */
    public BroadcastReceiver shareReceiver = null;
    public final SWLANChangeListener wlanListener;
    public BroadcastReceiver notifyReceiver;

    public SDMSService() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        wlanListener = new SWLANChangeListener(this);
    }

    // Static entry points used by the service's helper classes.
    public static void callRestartDms(SDMSService service) {
        service.restartDms();
    }

    public static MediaServer getMediaServer(SDMSService service) {
        return service.mediaServer;
    }

    public static void callStartDiscoveryAsync(SDMSService service) {
        service.startDiscoveryAsync();
    }

    public static HandlerThread getHandlerThread(SDMSService service) {
        return service.handlerThread;
    }

    public static void callInitMediaServer(SDMSService service) {
        service.initMediaServer();
    }

    public static void callStartDms(SDMSService service) {
        service.startDms();
    }

    public static void callLoadPlaylistNodes(SDMSService service, ContainerNode containerNode) {
        service.loadPlaylistNodes(containerNode);
    }

    /**
     * The action string is matched literally in onStartCommand, which then calls restartDms.
     */
    public static void restart(Context context) {
        Intent intent = new Intent(context,SDMSService.class);
        intent.setAction("ACtION_RESTART");
        context.startService(intent);
    }

    public static boolean isRunning(Context context) {
        return SSystemUtil.isServiceRunning(context, SDMSService.class);
    }

    /**
     * stopDms runs the stop on its own thread, so only the 1000 ms delay separates it from the
     * DmsRestarter task on the DMS thread.
     */
    public final void restartDms() {
        stopDms();
        handler.postDelayed(new DmsRestarter(this), 1000);
    }

    /**
     * Requires onCreate to have created wifiLock and mediaServer. The isHeld check keeps the lock
     * acquired only once, because a Wi-Fi lock is reference-counted by default and each acquire
     * would need its own release.
     */
    public final void startDms() {
        if(!wifiLock.isHeld())
            wifiLock.acquire();

        // A running server is left alone; otherwise the launch is queued on the DMS thread and
        // logged.
        if(!mediaServer.isRunning()){
            Runnable runnable = new LaunchDmsRunnable(this);
            handler.post(runnable);

            Debug.analyticsLog(SDMSService.class,"DMS Launching");
        }
    }

    public final void stopDms() {
        if(wifiLock.isHeld())
            wifiLock.release();

        if(true == mediaServer.isRunning()){

            // The current instance is captured before the stop thread starts, so the stop targets
            // this server even if initMediaServer later replaces the field.
            final MediaServer _mediaServer = mediaServer;

            Thread thread = new Thread(new ServerStopRunnable(this,_mediaServer));
            thread.start();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With sharing off, the service stops before the lock, server and receivers exist, which
        // is why onDestroy null-checks them.
        if(!SShare.isShareEnable()){
            stopSelf();
            return;
        }

        createWifiLock2();

        // The server's icon is posted before discovery on the same handler, so it runs first.
        initMediaServer();
        startDiscoveryAsync();
        wlanListener.registerListener(new DmsFetchNotify(this));
        registerShareReceiver();
        registerNotifyReceiver();

        SLocal.startLocalSyncWithService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(shareReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(shareReceiver);

        if(notifyReceiver != null)
            this.unregisterReceiver(notifyReceiver);

        wlanListener.unregisterListener();

        // Both are null when onCreate returned early, and stopDms would dereference them.
        if(wifiLock != null && mediaServer != null)
            stopDms();

        handlerThread.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            if(intent != null && intent.getAction() != null){

                // The three actions are distinct strings, so at most one branch runs; any
                // exception is logged to Crashlytics and the command still returns.
                if(intent.getAction().equals(SDMSService.ACTION_STOP_DMS) ) shutdownService();
                if(intent.getAction().equals(SDMSService.ACTION_START_DMS) )  startDms();
                if(intent.getAction().equals("ACtION_RESTART") ) restartDms();
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // Not sticky: if the process is killed, the system does not recreate the service until
        // another start request arrives.
        return Service.START_NOT_STICKY;
    }

    public void shutdownService() {
        stopDms();
        new Handler(Looper.getMainLooper()).post(new ShutdownRunnable(this));
        stopSelf();
    }


    public final void registerShareReceiver() {
        // LocalBroadcastManager delivers only in-process broadcasts, so onDestroy must unregister
        // this receiver through the same manager.
        shareReceiver = new ShareSyncReceiver(this);

        IntentFilter shareFilter = new IntentFilter();
        shareFilter.addAction("DATA_CHANGE_MY_MUSIC");
        shareFilter.addAction("ACTION_DATA_CHANGE_SHARE_SETTING");
        shareFilter.addAction("DATA_RECENTLY_DELETE");
        shareFilter.addAction("ACTION_DATA_CHANGE_SHARE_SYNC_COMPLETE");

        LocalBroadcastManager.getInstance(this).registerReceiver(shareReceiver, shareFilter);
    }


    public final void initMediaServer() {
        HostInterface.setInterface("");
        // Points HostInterface at the current IPv4 address before the server is built.
        HostInterface.setInterface(HostInterface.getIPv4Address());
        String shareName = XML.escapeXMLChars(SUserModel.getShareTitle());

        // Each call creates a new MediaServer; its icon is added on the DMS thread, and it starts
        // only in startDms.
        mediaServer = new MediaServer(shareName, SUserModel.getUser().getUuid());
        startServerAsync();
    }


    public final void createWifiLock2() {
        // getSystemService(Class) exists only from API 23 (M), so older releases look the service
        // up by name; both calls use the application context.
        WifiManager wifiManager =  Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE)
                : (WifiManager)getApplicationContext().getSystemService(WifiManager.class);

        // WIFI_MODE_FULL keeps the Wi-Fi radio active while the lock is held; the tag reads
        // "SDMSService wifiLock".
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL,  SDMSService.class.getSimpleName() + " wifiLock");
    }

    public final void startServerAsync() {
        Runnable r = new DmsIconRegistrar(this);
        handler.post(r);
    }

    public final void startDiscoveryAsync() {
        Runnable r = new DmsRootBrowseTask(this);
        handler.post(r);
    }

    // Rebuilds the container's items from the share folder, one per source id.
    public final void loadPlaylistNodes(ContainerNode containerNode) {
        // try-with-resources closes the controller on every exit path, including exceptions thrown
        // by init or the queries.
        try(final SDbController dbController = new SDbController(this)) {
            dbController.init();

            // Keyed by source id and filled with put, so a track listed twice yields one node from
            // its last entry: entries a, b, a give two nodes, with a taken from the third entry;
            // HashMap order need not follow playlist order.
            HashMap<String, MusicEntity> musicList =  new HashMap<>();

            List<PlaylistEntity> playlists = dbController.getPlaylist(dbController.getShareFolder());
            for (PlaylistEntity discoveryViewer : playlists){
                musicList.put(discoveryViewer.getMusic().getSourceId(),discoveryViewer.getMusic());
            }

            // Old nodes are cleared first, so an exception after this point leaves only the nodes
            // added so far, and that exception is only logged.
            containerNode.removeAllContentNodes();
            for (Map.Entry<String, MusicEntity> entry : musicList.entrySet()) {
                MusicEntity musicEntity = entry.getValue();
                SDBItemNode itemNode = createItemNode(containerNode.getContentDirectory(),musicEntity);
                // Called once for each added node, so loading three tracks calls it three times.
                containerNode.getContentDirectory().updateSystemUpdateID();
                containerNode.addContentNode(itemNode);
            }

            dbController.close();

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * LOCAL maps to LocalMusicNode, SPOTIFY and YOUTUBE map to MusicShareItemNode, and every other
     * platform gets DefaultItemNode.
     */
    public final SDBItemNode createItemNode(ContentDirectory cdir,MusicEntity musicEntity) {
        SDBItemNode item = null;
        TMusicPlatform musicPlatform = TMusicPlatform.identify(musicEntity.getPlatform());

        switch (musicPlatform){
            case LOCAL: item =  new LocalMusicNode(this,musicEntity,cdir); break;
            case SPOTIFY:
            case YOUTUBE: item = new MusicShareItemNode(this,musicEntity,cdir);break;
            default: item = new DefaultItemNode(this,  this,musicEntity,cdir);
        }
        return item;
    }

    public final void registerNotifyReceiver(){
        notifyReceiver = new NotificationDeleteReceiver(this);
        // Registered on the context, not with LocalBroadcastManager, so onDestroy removes it with
        // the context's unregisterReceiver.
        registerReceiver(notifyReceiver,new IntentFilter("com.dalranix.audioplayer.ACTION_NOTIFICATION_DELETE"));
    }

    /**
     * Empty Binder subclass: bound clients receive it but can call nothing on it.
     */
    public class DMSControl extends Binder{
    }
}
