/*
 * Answers any broadcast it receives by asking LinkService to make sure the service is started.
 */
package priveno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LinkBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LinkService.triggleService(context);
	}
}
