/*
 * Reloads children for one parent id across every connection in connection.this$0.mConnections.
 * For each ConnectionRecord it looks up the subscriptions for parentId. For each subscription
 * where hasDuplicatedItems(options, stored Bundle) is true, it calls performLoadChildren.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompatUtils;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.util.Pair;

import java.util.List;

public class ChildrenChangedRunnable implements Runnable {
	public final MediaBrowserServiceCompat.c connection;
	public final String parentId;
	public final Bundle options;
	
	public ChildrenChangedRunnable(MediaBrowserServiceCompat.c connection, String parentId,
			Bundle options) {
		this.connection = connection;
		this.parentId = parentId;
		this.options = options;
	}
	
	@Override
	public void run() {
		for (IBinder binder : connection.this$0.mConnections.keySet()) {
			MediaBrowserServiceCompat.ConnectionRecord connectionRecord = 
					connection.this$0.mConnections.get(binder);
			List<Pair<IBinder, Bundle>> callbackList
					= (connectionRecord.subscriptions).get(parentId);
			// A null list means the connection has no subscription entry for parentId, so it is
			// skipped.
			if (callbackList != null) {
				for (Pair<IBinder, Bundle> callback : callbackList) {
					// Each matching subscription is reloaded with its own stored Bundle, not with
					// options.
					if (MediaBrowserCompatUtils.hasDuplicatedItems(options, callback.second)) {
						connection.this$0.performLoadChildren(parentId,
								connectionRecord, callback.second);
					}
				}
			}
		}
	}
}
