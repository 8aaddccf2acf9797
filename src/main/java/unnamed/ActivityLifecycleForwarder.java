/*
 * Relays every Android activity lifecycle event to a stored ActivityLifecycleManager.Callbacks
 * object, with the same activity and bundle arguments, so that object can be registered with the
 * platform as an Application.ActivityLifecycleCallbacks. Each of the seven overrides is one
 * delegating call and keeps no state of its own.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.fabric.sdk.android.ActivityLifecycleManager;

public class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final ActivityLifecycleManager.a lifecycleManager;
    /**
     * Receives every event; it must be non-null, since each override dereferences it without a
     * check.
     */
    public final ActivityLifecycleManager.Callbacks callbacks;

    public ActivityLifecycleForwarder(ActivityLifecycleManager.a lifecycleManager, ActivityLifecycleManager.Callbacks callbacks) {
        this.lifecycleManager = lifecycleManager;
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.callbacks.onActivityCreated(activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.callbacks.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.callbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.callbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        this.callbacks.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.callbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.callbacks.onActivityStopped(activity);
    }
}
