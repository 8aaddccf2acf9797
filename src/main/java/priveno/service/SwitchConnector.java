/*
 * Chooses a WiFi or Bluetooth connection worker from the boolean "wifi" in SharedPreferences
 * "connector"; an absent key reads as false, which gives Bluetooth. isExecuting, execute and abort
 * are forwarded to whichever worker it holds, and switchConnector stores a new mode and swaps the
 * worker.
 */
package priveno.service;

import android.content.Context;
import android.content.SharedPreferences;

import priveno.service.internal.ConnectionHandler;
import priveno.service.internal.ConnectionWorker;

/// <summary>
/// 切換連線方式檢查作業
/// <br/>
/// 依偏好設定 "wifi" 選用 WiFi 或藍牙連線作業，並將執行與放棄轉交目前的連線作業
/// </summary>
public class SwitchConnector implements ConnectionWorker {

    public ConnectionHandler callback;

    public Context context;

    public ConnectionWorker connector;

// Constructor
    public SwitchConnector(Context context, ConnectionHandler callback) {
        super();
        this.callback = callback;
        this.context = context;
        // Reads the stored mode, so the worker matches whatever an earlier switchConnector
        // committed.
        this.connector = createConnector(isWifi());
    }

// Private
    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences("connector", Context.MODE_PRIVATE);
    }

    public final ConnectionWorker createConnector(boolean mode) {
        if (mode)
            return new WifiConnector(context, callback);
        else
            return new BlutoothConnector(context, callback);
    }

// Properties

    @Override
    public boolean isExecuting() {
        return connector.isExecuting();
    }

    public boolean isWifi() {
        SharedPreferences p = getPreferences();
        return p.getBoolean("wifi", false);
    }

    public void switchConnector(boolean mode) {
        SharedPreferences p = getPreferences();
        if (p.getBoolean("wifi", false) == mode)
            return;
        p.edit().putBoolean("wifi", mode).commit();
        // Read before abort so the running state carries over. A running Bluetooth worker plus
        // switchConnector(true) gives an executed WiFi worker; an idle worker stays idle.
        boolean s = connector.isExecuting();
        connector.abort();
        connector = createConnector(mode);
        if (s)
            connector.execute();
    }

// Methods

    @Override
    public void abort() {
        connector.abort();
    }

    @Override
    public void execute() {
        connector.execute();
    }

}
