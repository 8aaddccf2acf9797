package unnamed;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.cybergarage.util.AnalyticsLogger;

/**
 * Sends the UPnP library's analytics log lines as events to the given tracker: the class that logged
 * is the category, the message the action.
 */
public class AnalyticsDebugLogger implements AnalyticsLogger {
    public final Context context;
    public final Tracker tracker;

    public AnalyticsDebugLogger(Context context, Tracker tracker) {
        this.context = context.getApplicationContext();
        this.tracker = tracker;
    }

    @Override
    public void log(Class<?> clazz, String msg) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(clazz.getSimpleName()).setAction(msg).build());
    }
}
