/*
 * Requests one fine-accuracy location fix and reports it to a listener, with a 30-second timeout.
 * requestUpdate registers a receiver for a package-restricted broadcast, asks LocationManager to
 * deliver the single update through a PendingIntent to that broadcast, and posts a timeout task;
 * stopUpdates undoes all three. The requesting flag keeps registration and teardown paired, so
 * repeated requests or stops are ignored. The receiver and timeout task reach the updater's state
 * through the static accessors.
 */
package com.dalranix.audioplayer.util;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import unnamed.LocationReceiver;
import unnamed.LocationTimeoutRunnable;

public class SSingleLocationUpdater {
    public ILocationListener listener = null;
    public LocationManager locationManager = null;
    public Criteria criteria = null;
    public Context context = null;
    public Location location = null;
    public boolean requesting = false;
    public Handler handler = null;
    public Runnable timeoutTask = null;
    public final BroadcastReceiver receiver = new LocationReceiver(this);
    public final PendingIntent pendingIntent;

    public interface ILocationListener {
        void onLocationChanged(Location location);

        void onFailed();
    }

    public SSingleLocationUpdater(final Context context, final ILocationListener listener) {
        // Keeping the application context means the updater does not hold an activity alive while
        // a request is pending.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        // The Handler binds to the constructing thread's Looper, so the timeout runs on that
        // thread, which must have one.
        handler = new Handler();
        Intent intent = new Intent("com.example.audioplayer.location.SINGLE_LOCATION_UPDATE_ACTION");
        intent.setPackage(this.context.getPackageName());
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same intent before this
        // one is created.
        pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    // Accessors used by the receiver and the timeout callback.
    public static Location getLocation(SSingleLocationUpdater updater) {
        return updater.location;
    }

    public static void cancelUpdates(SSingleLocationUpdater updater) {
        updater.stopUpdates();
    }

    public static ILocationListener getListener(SSingleLocationUpdater updater) {
        return updater.listener;
    }

    public static Location setLocation(SSingleLocationUpdater updater, Location location) {
        updater.location = location;
        return location;
    }

    public void cancel() {
        stopUpdates();
    }

    public void requestUpdate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Without coarse location permission the method returns without notifying the
            // listener.
            return;
        }

        if (requesting) {
            return;
        }
        requesting = true;

        IntentFilter filter = new IntentFilter("com.example.audioplayer.location.SINGLE_LOCATION_UPDATE_ACTION");
        context.registerReceiver(receiver, filter);
        locationManager.requestSingleUpdate(criteria, pendingIntent);

        timeoutTask = new LocationTimeoutRunnable(this);
        handler.postDelayed(timeoutTask, 30000L);
    }

    public final void stopUpdates() {
        if (!requesting) {
            return;
        }
        requesting = false;

        // Removing the callback before clearing the reference keeps a finished request's timeout
        // from firing later.
        handler.removeCallbacks(timeoutTask);
        timeoutTask = null;

        // Reached only while requesting is true, so the receiver is unregistered once per
        // registration; unregistering a receiver that is not registered throws.
        context.unregisterReceiver(receiver);
        locationManager.removeUpdates(pendingIntent);
    }
}
