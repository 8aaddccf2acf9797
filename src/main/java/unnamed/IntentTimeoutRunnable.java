/*
 * Runnable that warns in the log that the intent's action took too long, then calls finishOnce on
 * the held BroadcastFinisher.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

public final class IntentTimeoutRunnable implements Runnable {

    public final BroadcastFinisher broadcastFinisher;
    public final Intent intent;

    public IntentTimeoutRunnable(BroadcastFinisher finisher, Intent i) {
        this.broadcastFinisher = finisher;
        this.intent = i;
    }

    @Override
    public final void run() {
        BroadcastFinisher finisher = this.broadcastFinisher;
        String action = this.intent.getAction();
        // The capacity is the action's length plus 61, the length of the fixed text.
        // String.valueOf turns a null action into "null", so length() does not throw.
        Log.w("EnhancedIntentService", new StringBuilder(String.valueOf(action).length() + 61).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
        finisher.finishOnce();
    }
}
