package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;

/**
 * Runs on the main thread what AutoScrollTimerTask fires (what=1): tells the lists, by a local
 * broadcast, which track plays, so they scroll to it.
 */
public class AutoScrollHandler extends Handler {
    public final Context context;

    public AutoScrollHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Intent intent = new Intent(SAutoScroll.ACTION_AUTO_SCROLL);
            intent.putExtra(SAutoScroll.ARG_SOURCE_ID, SAutoScroll.getSourceId());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
