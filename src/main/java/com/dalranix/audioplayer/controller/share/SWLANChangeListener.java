/*
 * Watches network broadcasts and tracks the device's WLAN IP so a receiver can tell when the
 * address changes. registerListener records the current IP, then registers a receiver for
 * connectivity, Wi-Fi state and hotspot state broadcasts, handing it this object and the callback.
 * hasIpChanged compares the current IP with the stored one and updates it, while
 * checkWifiConnected reports whether the active network is Wi-Fi and connected or connecting.
 * registerListener must run before hasIpChanged, because lastIp starts out null.
 */
package com.dalranix.audioplayer.controller.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.util.SNetworkUtil;

import java.net.UnknownHostException;

import unnamed.WlanChangeReceiver;

public class SWLANChangeListener {

    public Context context;
    public BroadcastReceiver receiver;
    public String lastIp;

    public SWLANChangeListener(Context context) {
        this.context = context;
    }

    public void registerListener(final IFetchNotify fetchNotify) {
        // The baseline is taken before registering, so the first broadcast is compared against the
        // address at registration time.
        lastIp = readWlanIp();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED"); // hotspot state change
        receiver = new WlanChangeReceiver(this, fetchNotify);
        context.registerReceiver(receiver, filter);
    }

    public void unregisterListener() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public final String readWlanIp() {
        try {
            // If no WLAN address can be resolved, the result is an empty string; losing an address
            // that was present therefore counts as a change.
            return SNetworkUtil.getWLANInterfaceIp().getHostAddress();
        } catch (UnknownHostException e) {
        }
        return "";
    }

    public final boolean hasIpChanged() {
        String currentIp = readWlanIp();
        if (!lastIp.equals(currentIp)) {
            lastIp = currentIp;
            return true;
        } else {
            return false;
        }
    }

    public final boolean checkWifiConnected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // No active network counts as neither connected nor Wi-Fi.
        Boolean isConnected = activeInfo != null && activeInfo.isConnectedOrConnecting();
        Boolean isWifi = activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI;
        return isConnected && isWifi;
    }

    public final void clearState() {
    }
}
