/*
 * Turns any broadcast it receives into a call on the stored callback, ignoring the context and the
 * intent's contents.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallbackReceiver extends BroadcastReceiver {
	public final ReceiverHost.ReceiverCallback listener;

	public CallbackReceiver(ReceiverHost.ReceiverCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.listener.onBroadcast();
	}
}
