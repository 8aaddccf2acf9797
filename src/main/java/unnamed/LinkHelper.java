package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import priveno.service.internal.LogAdapter;

/**
 * Keeps the link's log (LogAdapter) while a car is connected: lines posted meanwhile are collected
 * on the main thread.
 */
public final class LinkHelper {
    public final Context context;

    public LinkHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void start() {
        LogAdapter adapter = new LogAdapter();
        adapter.context = context;
        adapter.handler = new Handler(context.getMainLooper());
        adapter.messages = new ArrayList<String>();
        LogAdapter.instance = adapter;
    }

    public final void stop() {
        LogAdapter.instance = null;
    }
}
