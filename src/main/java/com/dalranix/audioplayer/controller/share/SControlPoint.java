/*
 * Wraps an org.cybergarage UPnP MediaController whose work runs on a dedicated HandlerThread. It
 * keeps a UDN-keyed map of discovered media servers and posts add and remove notifications to a
 * handler on the thread that built it. The prefer* methods do no network work themselves; each
 * only queues a task on the control-point handler. The static accessors expose the fields and
 * operations of a given instance to those task classes. The constructor must run on a thread with
 * a Looper, since mainHandler is created with the no-argument Handler constructor.
 */
package com.dalranix.audioplayer.controller.share;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import com.dalranix.audioplayer.api.base.IFetchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.cybergarage.net.HostInterface;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.std.av.controller.MediaController;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

import unnamed.BrowseDeviceContentTask;
import unnamed.ControlPointRefresher;
import unnamed.ControlPointSearchTask;
import unnamed.ControlPointShutdownTask;
import unnamed.ControlPointStarter;
import unnamed.ControlPointStopRunnable;
import unnamed.DeviceAddedNotifier;
import unnamed.DeviceBrowseRunnable;
import unnamed.DestroyTask;
import unnamed.DeviceRemovedTask;

public class SControlPoint implements DeviceChangeListener {

    //关键的ControlPoint
    public MediaController mediaController;
    //发现的设备列表，udn --> device
    public final Map<String,Device> devices = Collections.synchronizedMap(new HashMap<String,Device>());

    /**
     * Weak keys let listeners that are no longer referenced anywhere else drop out without
     * removeDeviceListener; the Integer value is only the listener's hash code and is not read in
     * this class.
     */
    public final WeakHashMap<DeviceChangeListener, Integer> listeners = new WeakHashMap<>();
    /**
     * Bound to the Looper of whichever thread runs the constructor, so device notifications are
     * delivered on that thread.
     */
    public final Handler mainHandler = new Handler();
    //把Controlpoint运行在一个单独的线程
    public HandlerThread thread = new HandlerThread("ControlPointThread");
    //ControlPoint线程的Handler
    public Handler handler;

    @MainThread
    public SControlPoint(){
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
        initMediaController();
    }

    public static MediaController getMediaController(SControlPoint point) {
        return point.mediaController;
    }

    public static Map<String, Device> getDevices(SControlPoint point) {
        return point.devices;
    }

    public static Handler getMainHandler(SControlPoint point) {
        return point.mainHandler;
    }

    public static void recreateMediaController(SControlPoint point) {
        point.initMediaController();
    }

    public static HandlerThread getThread(SControlPoint point) {
        return point.thread;
    }

    public static WeakHashMap<DeviceChangeListener, Integer> getListeners(SControlPoint point) {
        return point.listeners;
    }

    public static void dispatchDeviceRemoved(SControlPoint point, Device device) {
        point.postDeviceRemoved(device);
    }

    public final void initMediaController() {

        // Resets the library's host interface and then sets it to the current IPv4 address, so
        // each new controller binds to the address in effect when it is created.
        HostInterface.setInterface("");
        HostInterface.setInterface(HostInterface.getIPv4Address());
        mediaController = new MediaController();
        // Registering this object routes the controller's deviceAdded and deviceRemoved callbacks
        // into the map and the main-thread posts below.
        mediaController.addDeviceChangeListener(this);

    }

    public void addDeviceListener(DeviceChangeListener listener){
        // Adding the same listener twice only overwrites its entry, so it is notified once.
        listeners.put(listener,listener.hashCode());
    }

    public void removeDeviceListener(DeviceChangeListener listener){
        listeners.remove(listener);
    }

    @Override
    public void deviceAdded(Device device) {
        // Only MediaServer:1 devices are stored and announced; any other device type is dropped
        // without an event.
        if (!device.isDeviceType("urn:schemas-upnp-org:device:MediaServer:1")) {
            return;
        }
        // Keyed by UDN, so a device that reappears replaces its earlier entry instead of
        // duplicating it.
        devices.put(device.getUDN(),device);
        postDeviceAdded(device);
    }

    /**
     * Order matters here. The old controller is detached first so it stops calling back into this
     * object. Its shutdown is queued on the old thread together with that thread, so the old
     * thread can end itself. Only then are the thread and handler replaced, so the refresh task
     * runs on the fresh thread.
     */
    public void preferRestart(){
        ControlPoint cp = this.mediaController; //保存一份当前Controlpoint的引用
        cp.removeDeviceChangeListener(this);
        //保存当前线程的引用
        HandlerThread current = this.thread;
        //在旧线程，销毁controlpoint，最后再销毁旧线程自己
        handler.post(new ControlPointShutdownTask(this, cp, current));
        //重新创建线程
        this.thread  = new HandlerThread("ControlPointThread");
        thread.start();
        handler = new Handler(thread.getLooper());
        //在新线程执行refresh
        handler.post(new ControlPointRefresher(this));
    }

    @Override
    public void deviceRemoved(Device device) {
        // Removing an unknown UDN leaves the map unchanged, but the removal is still posted to the
        // main handler.
        devices.remove(device.getUDN());
        postDeviceRemoved(device);
    }

    /**
     * Returns a snapshot copy, so callers can iterate it while devices keep changing.
     */
    public List<Device> getDeviceList(){
        List<Device> list = new ArrayList<>();
        synchronized (devices) {
            for (Map.Entry<String,Device> e:devices.entrySet()){
                list.add(e.getValue());
            }
        }
        return list;
    }

    public @Nullable Device getExistDevice(String udn){
        return devices.get(udn);
    }

    /**
     * Unlike the two-argument overload, an unknown UDN is reported by throwing rather than
     * ignored.
     */
    public void preferBrowse(String udn, String objectId, int offset, int step, IFetchCallback<ContainerNode> callback) throws SDeviceUnAvailableException{
        Device device = devices.get(udn);
        if (device == null){
            throw new SDeviceUnAvailableException("Device " + udn + " unavailable");
        }
        preferBrowse(device,objectId,offset,step,callback);
    }

    public void preferBrowse(String udn, IFetchCallback<ContainerNode> callback){
        Device device = devices.get(udn);
        if (device == null){
            // An unknown UDN is silently ignored, and the callback is never invoked.
            return;
        }
        preferBrowse(device,callback);
    }

    public void preferScan(){
        handler.post(new ControlPointSearchTask(this));
    }

    public final void postDeviceAdded(Device device){
        mainHandler.post(new DeviceAddedNotifier(this,device));
    }

    public final void postDeviceRemoved(Device device){
        mainHandler.post(new DeviceRemovedTask(this,device));
    }

    public void onDestroy() {
        // Posted to the same handler as earlier tasks, so it runs after any stop or browse already
        // queued.
        handler.post(new DestroyTask(this));
    }

    public void preferEnterNet(){
        handler.post(new ControlPointStarter(this));
    }

    public void preferLeaveNet() {
        // Detached synchronously before the stop is queued, so no device callback reaches this
        // object while the stop is pending.
        mediaController.removeDeviceChangeListener(this);
        handler.post(new ControlPointStopRunnable(this));
    }

    public void preferBrowse(Device device, IFetchCallback<ContainerNode> callback){
        handler.post(new DeviceBrowseRunnable(this, device, callback));
    }

    public void preferBrowse(Device device, String containerId, int offset, int step, IFetchCallback<ContainerNode> callback){
        handler.post(new BrowseDeviceContentTask(this, device, containerId, offset, step, callback));
    }

    /**
     * Inner non-static class, so creating one requires an enclosing SControlPoint instance.
     */
    public class SDeviceUnAvailableException extends Exception {
        public SDeviceUnAvailableException(String detailMessage) {
            super(detailMessage);
        }
    }

}
