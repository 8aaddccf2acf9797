package priveno.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import priveno.service.internal.Logger2;

import unnamed.LinkPackageReceiver;

/**
 * 系統服務
 */
public class LinkService extends Service {

    public LinkCore core;
    public BroadcastReceiver packageReceiver;

    /**
     * 確保 linkservicee {@link LinkService} 有被成功啟動
     *
     * @param context
     */
    public static void triggleService(Context context) {

        // Nothing is started when the service in priveno.link is already available.
        if (PrivenoLinkService.isLinkRunning(context)) {
            return;
        }

        Intent startIntent = new Intent();
        startIntent.setClass(context, LinkService.class);
        context.startService(startIntent);
    }


    @Override
    public IBinder onBind(Intent intent) {

        IBinder binder = core.onBind(intent);
        return binder;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        Logger2.logWarning("link service create");
        LinkService.triggleService(this);
        core = LinkCore.getInstance(this);

        // The core is stopped when priveno.link's service is available and started otherwise.
        if (PrivenoLinkService.isLinkRunning(this)) {
            core.stop();
        } else {
            core.start();
        }


        // 监听 app 是否被安裝或移除
        packageReceiver = new LinkPackageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);

    }

    @Override
    public void onDestroy() {
        Logger2.logWarning("link service destroy");

        // This unregisters the receiver registered in onCreate.
        unregisterReceiver(packageReceiver);

        // Uses the same monitor as LinkCore.getInstance. Only this service's reference is cleared,
        // and the LinkCore singleton stays.
        synchronized (LinkCore.class) {

            if (core != null)
                core = null;
        }

        // Asks to be started again when the priveno.link service is not available.
        if (!PrivenoLinkService.isLinkRunning(this))
            triggleService(this);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }
}
