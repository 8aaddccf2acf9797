/*
 * Turns system broadcasts into requests sent through LinkCore's connectionManager: battery level
 * and charging, install and removal of packages that have an app profile, and screen on/off with
 * keyguard lock state. The constructor builds four receivers once; register attaches each to the
 * app context and unregister detaches them, with the registered flag making repeat calls no-ops.
 * Each receiver gets onRegister just before it is registered and onUnregister just after it is
 * removed, which is where its state is seeded or reset. The screen receiver class is chosen by SDK
 * level so newer platform queries are used when available.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Iterator;

import priveno.service.LinkCore;
import priveno.service.internal.Logger2;
import priveno.service.internal.ThreadPool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor system events, including battery changes, app install/uninstall,
 * screen on/off and keyguard status change.
 */
public final class SystemEventMonitor {
    public LinkCore linkCore;
    /**
     * Registration runs in this list's order: package added, package removed, battery, then
     * screen.
     */
    public ArrayList<Receiver> receivers = new ArrayList();
    public boolean registered;

    private abstract static class Receiver extends BroadcastReceiver {
        public Receiver() {}

        public abstract IntentFilter createIntentFilter();

        /** Called before the receiver is registered. */
        public void onRegister() {}

        /** Called after the receiver is unregistered. */
        public void onUnregister() {}
    }

    private final class BatteryReceiver extends Receiver {
        /**
         * charging and percent hold the last values sent; percent -1 means nothing sent since
         * registering, so the first broadcast is reported.
         */
        public boolean charging;
        public int percent;

        public BatteryReceiver() {
            this.percent = -1;
        }

        @Override
        public final IntentFilter createIntentFilter() {
            // Battery change is a sticky broadcast, so registering delivers the current state at
            // once.
            return new IntentFilter("android.intent.action.BATTERY_CHANGED");
        }

        @Override
        public final void onUnregister() {
            // Reset so the first broadcast after re-registering is sent even if the battery has
            // not changed.
            this.percent = -1;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            boolean isCharging = 0 != intent.getIntExtra("plugged", 0);
            // Integer percentage: level 45 with scale 50 gives 90; a missing scale extra counts as
            // 100.
            int percent = (intent.getIntExtra("level", 0) * 100) / intent.getIntExtra("scale", 100);
            // Broadcasts that change neither value send nothing.
            if (isCharging != this.charging || percent != this.percent) {
                this.charging = isCharging;
                this.percent = percent;
                try {
                    JSONObject event = new JSONObject();
                    event.put("isCharge", isCharging);
                    event.put("percent", percent);
                    SystemEventMonitor.getLinkCore(SystemEventMonitor.this).connectionManager.sendRequest("onBatteryChanged", event, null, null);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
    }

    private final class PackageAddedReceiver extends Receiver {
        public PackageAddedReceiver() {
        }

        @Override
        public final IntentFilter createIntentFilter() {
            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            filter.addDataScheme("package");
            return filter;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                // The package name is the URI's scheme-specific part, so "package:x.y" gives
                // "x.y".
                String pkg = intent.getData().getSchemeSpecificPart();
                // Only packages with an app profile are reported; any exception here is logged and
                // ignored.
                if (SystemEventMonitor.getLinkCore(SystemEventMonitor.this).appProfileMgr.getAppProfile(pkg) != null) {
                    JSONObject event = new JSONObject();
                    event.put("pkg", pkg);
                    SystemEventMonitor.getLinkCore(SystemEventMonitor.this).connectionManager.sendRequest("onAppInstalled", event, null, null);
                    // During an update the remove and add broadcasts carry REPLACING; the event is
                    // still sent, but postUpdate runs only for a fresh install.
                    if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                        SystemEventMonitor.getLinkCore(SystemEventMonitor.this).postUpdate();
                    }
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    private final class PackageRemovedReceiver extends Receiver {
        public PackageRemovedReceiver() {
        }

        @Override
        public final IntentFilter createIntentFilter() {
            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_REMOVED");
            filter.addDataScheme("package");
            return filter;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                String pkg = intent.getData().getSchemeSpecificPart();
                if (SystemEventMonitor.getLinkCore(SystemEventMonitor.this).appProfileMgr.getAppProfile(pkg) != null) {
                    JSONObject event = new JSONObject();
                    event.put("pkg", pkg);
                    SystemEventMonitor.getLinkCore(SystemEventMonitor.this).connectionManager.sendRequest("onAppUninstalled", event, null, null);
                    // As with install, an update's removal step sends the event but skips
                    // postUpdate.
                    if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                        SystemEventMonitor.getLinkCore(SystemEventMonitor.this).postUpdate();
                    }
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    class ScreenReceiver extends Receiver {
        /**
         * Set when a background keyguard poll is started and cleared on unregister.
         */
        public Runnable pendingCheck;
        /**
         * Both services are fetched once, while the receiver is being constructed.
         */
        public final PowerManager powerManager = (PowerManager) getLinkCore(SystemEventMonitor.this).appContext.getSystemService("power");
        public final KeyguardManager keyguardManager = (KeyguardManager) getLinkCore(SystemEventMonitor.this).appContext.getSystemService("keyguard");
        /**
         * screenOn and locked hold the last values sent and decide whether a poll is needed.
         */
        public boolean screenOn;
        public boolean locked;

        public ScreenReceiver() {
        }

        public static void markLocked(ScreenReceiver receiver) {
            receiver.setKeyguardLocked(true);
        }

        @Override
        public final IntentFilter createIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.USER_PRESENT");
            return filter;
        }

        /**
         * Unlike the battery receiver, this sends on every call, even when the value is unchanged;
         * a JSONException is dropped silently.
         */
        public final void setScreenOn(boolean isOn) {
            screenOn = isOn;
            try {
                JSONObject event = new JSONObject();
                event.put("bScreenOn", isOn);
                getLinkCore(SystemEventMonitor.this).connectionManager.sendRequest("onScreenOn", event, null, null);
            } catch (JSONException e) {
            }
        }

        public final void setKeyguardLocked(boolean isLocked) {
            locked = isLocked;
            try {
                JSONObject event = new JSONObject();
                event.put("bLocked", isLocked);
                getLinkCore(SystemEventMonitor.this).connectionManager.sendRequest("onKeyguardLocked", event, null, null);
            } catch (JSONException e) {
            }
        }

        @Override
        public final void onRegister() {
            // Current state is sent before the receiver is registered, so the other side has a
            // starting point before any broadcast arrives.
            setScreenOn(isScreenOn());
            setKeyguardLocked(isKeyguardRestricted());
            scheduleKeyguardCheck();
        }

        @Override
        public final void onUnregister() {
            pendingCheck = null;
        }

        /**
         * Overridden by the subclasses to use newer platform queries.
         */
        public boolean isKeyguardRestricted() {
            return keyguardManager.inKeyguardRestrictedInputMode();
        }

        public boolean isScreenOn() {
            return powerManager.isScreenOn();
        }

        /** While the screen is off and the keyguard not yet reported locked, polls in the background. */
        public final void scheduleKeyguardCheck() {
            // Example: screen off with the keyguard not yet reported locked starts a poll; if
            // locked was already reported, nothing is scheduled.
            if (!screenOn && !locked) {
                pendingCheck = new PollingRunnable(this);
                ThreadPool.execute(pendingCheck);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_ON".equals(action)) {
                setScreenOn(true);
            } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                // The filter has no keyguard-lock action, so a screen-off starts the poll to catch
                // the lock.
                setScreenOn(false);
                scheduleKeyguardCheck();
            } else if ("android.intent.action.USER_PRESENT".equals(action)) {
                // USER_PRESENT arrives once the user is past the keyguard, so it is reported as
                // unlocked.
                setKeyguardLocked(false);
            }
        }
    }

    private class KeyguardReceiver extends ScreenReceiver {
        public KeyguardReceiver() {
            super();
        }

        @Override
        public final boolean isKeyguardRestricted() {
            // Used only from API 16, the level that added isKeyguardLocked (see the constructor).
            return this.keyguardManager.isKeyguardLocked();
        }
    }

    private final class InteractiveReceiver extends KeyguardReceiver {
        public InteractiveReceiver() {
            super();
        }

        @Override
        public final boolean isScreenOn() {
            // isInteractive exists from API 20 and takes the place of isScreenOn from that level.
            return this.powerManager.isInteractive();
        }
    }

    public SystemEventMonitor(LinkCore core) {
        // Assigned before the receivers are created because ScreenReceiver's field initializers
        // read it through the outer instance.
        this.linkCore = core;
        this.receivers.add(new PackageAddedReceiver());
        this.receivers.add(new PackageRemovedReceiver());
        this.receivers.add(new BatteryReceiver());
        // Below API 16 ScreenReceiver, 16 to 19 KeyguardReceiver, 20 and above
        // InteractiveReceiver.
        this.receivers.add(Build.VERSION.SDK_INT < 16 ? new ScreenReceiver() : Build.VERSION.SDK_INT < 20 ? new KeyguardReceiver() : new InteractiveReceiver());
    }

    public static LinkCore getLinkCore(SystemEventMonitor monitor) {
        return monitor.linkCore;
    }

    public final void register() {
        if (!this.registered) {
            this.registered = true;
            Iterator it = this.receivers.iterator();
            while (it.hasNext()) {
                Receiver receiver = (Receiver) it.next();
                // onRegister runs before registerReceiver, so seeded state is sent before any
                // broadcast, including the sticky battery one.
                receiver.onRegister();
                this.linkCore.appContext.registerReceiver(receiver, receiver.createIntentFilter());
            }
        }
    }

    public final void unregister() {
        if (this.registered) {
            this.registered = false;
            Iterator it = this.receivers.iterator();
            while (it.hasNext()) {
                Receiver receiver = (Receiver) it.next();
                // The receiver is detached before onUnregister resets its state.
                this.linkCore.appContext.unregisterReceiver(receiver);
                receiver.onUnregister();
            }
        }
    }
}
