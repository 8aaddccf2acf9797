/*
 * Timer task that posts a message with what == 1 to the auto-scroll handler on each run. Any
 * exception is logged to Crashlytics instead of escaping, because an uncaught exception would stop
 * the whole java.util.Timer.
 */
package unnamed;

import android.os.Message;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;

import java.util.TimerTask;

public final class AutoScrollTimerTask extends TimerTask {
    @Override
    public void run() {
        try {
            Message msg = new Message();
            msg.what = 1;
            SAutoScroll.getHandler().sendMessage(msg);
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("Auto scroll delay fire failed", e));
        }
    }
}
