/*
 * Android service that owns one SControlPoint for its whole lifetime, entering the network on
 * create and leaving it on destroy. Bound clients reach the control point through
 * SControlPointBinder. A control point restart can arrive either as a start intent or as a local
 * broadcast, both carrying MANUAL_RESTART_CONTROL_POINT. The intent reaches onStartCommand and the
 * broadcast reaches ControlPointRestartReceiver, which receives this service. The binding flag and
 * the time of the last unbind are recorded in onUnbind before ServiceStopChecker is posted one
 * second later, and the static accessors expose them.
 */
package com.dalranix.audioplayer.controller.share;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.util.SSystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

import unnamed.ControlPointRestartReceiver;
import unnamed.ServiceFetchNotifier;
import unnamed.ServiceStopChecker;

public class SControlPointService extends Service {
    public static final String MANUAL_RESTART_CONTROL_POINT = "MANUAL_RESTART_CONTROL_POINT";

    public static boolean isRunning(Context context) {
        return SSystemUtil.isServiceRunning(context, SControlPointService.class);
    }

    /**
     * Uses startService, so the service is created first if it is not running; onStartCommand then
     * restarts the freshly created control point as well.
     */
    public static void restartControlPoint(Context context) {
        Intent i = new Intent(context, SControlPointService.class);
        i.setAction(MANUAL_RESTART_CONTROL_POINT);
        context.startService(i);

    }

    public static void requestRestart(SControlPointService service) {
        service.restartPoint();
    }

    public static long getUnboundTime(SControlPointService service) {
        return service.unboundTime;
    }

    public static boolean isBound(SControlPointService service) {
        return service.bound;
    }

    public static SControlPoint getControlPoint(SControlPointService service) {
        return service.controlPoint;
    }

    /**
     * Milliseconds since the epoch at the last onUnbind, or -1 if the service has not been unbound
     * since creation.
     */
    public long unboundTime;
    public boolean bound;
    public SControlPoint controlPoint;
    public SControlPointBinder binder;
    public SWLANChangeListener wlanListener;
    public BroadcastReceiver restartReceiver;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        bound = true;
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bound = false;
        unboundTime = -1;
        binder = new SControlPointBinder();
        controlPoint = new SControlPoint();
        // Only queues the start on the control point's own thread; onCreate returns before the
        // network is joined.
        controlPoint.preferEnterNet();
        wlanListener = new SWLANChangeListener(this);
        wlanListener.registerListener(new ServiceFetchNotifier(this));
        // The receiver is kept in a field so onDestroy can unregister this same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(restartReceiver = new ControlPointRestartReceiver(this), new IntentFilter(MANUAL_RESTART_CONTROL_POINT));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && MANUAL_RESTART_CONTROL_POINT.equals(intent.getAction())) {
            restartPoint();
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // start intents are still pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        bound = true;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
//        设置标记
        bound = false;
        unboundTime = System.currentTimeMillis();
//        1秒后检查是否停止当前服务
        Handler handler = new Handler();
        handler.postDelayed(new ServiceStopChecker(this, handler), 1000);
        // Returning true makes the system call onRebind rather than onBind on the next bind, which
        // is why onRebind also sets the flag.
        return true;
    }

    /**
     * Each method forwards to the current control point of the enclosing service.
     */
    public class SControlPointBinder extends Binder {

        public void addDeviceListener(DeviceChangeListener listener) {
            getControlPoint(SControlPointService.this).addDeviceListener(listener);
        }

        public List<Device> getDeviceList() {
            List<Device> list = new ArrayList<>();
            list.addAll(getControlPoint(SControlPointService.this).getDeviceList());
            return list;
        }


        public Device getDevice(String udn) {
            return getControlPoint(SControlPointService.this).getExistDevice(udn);
        }


        @SuppressWarnings("unused")
        public void browseDeviceContent(String udn, IFetchCallback<ContainerNode> callback) {
            getControlPoint(SControlPointService.this).preferBrowse(udn, callback);
        }

        public void browseDeviceContent(String udn, String objectId, int offset, int count, IFetchCallback<ContainerNode> callback) throws SControlPoint.SDeviceUnAvailableException {
            // Throws SDeviceUnAvailableException when the UDN is not among the discovered devices;
            // the other overload ignores that case.
            getControlPoint(SControlPointService.this).preferBrowse(udn, objectId, offset, count, callback);
        }

        public void removeDeviceListener(DeviceChangeListener listener) {
            getControlPoint(SControlPointService.this).removeDeviceListener(listener);
        }

        public void preferScan() {
            getControlPoint(SControlPointService.this).preferScan();
        }
    }

    public final void restartPoint() {
        controlPoint.preferRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls post to the same control-point handler, so the stop task runs before the
        // destroy task.
        controlPoint.preferLeaveNet();
        controlPoint.onDestroy();
        controlPoint = null;
        wlanListener.unregisterListener();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restartReceiver);
    }

}
