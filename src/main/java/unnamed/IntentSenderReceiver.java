/*
 * Broadcast receiver whose stored IntentSender is fired on each receive; the incoming intent's
 * contents are not passed on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Forwards every received broadcast to the wrapped IntentSender.
 */
public final class IntentSenderReceiver extends BroadcastReceiver {
    public final IntentSender sender;

    public IntentSenderReceiver(final IntentSender sender) {
        this.sender = sender;
    }

    @Override public void onReceive(final Context context, final Intent intent) {
        try {
            // Sends with code 0 and no fill-in intent, finished callback or handler; a
            // SendIntentException, thrown for example when the sender was cancelled, is swallowed.
            sender.sendIntent(context, 0, null, null, null);
        } catch (IntentSender.SendIntentException ignore) {
        }
    }
}
