/*
 * Runnable that delivers a media session token over a browser service connection. It first
 * attaches the token's extra binder to each pending Bundle in connection.a and empties that list.
 * It then passes the session token and connection.b to the API 21 helper.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.support.v4.app.BundleCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaBrowserServiceCompatApi21;
import android.support.v4.media.session.MediaSessionCompat;

public class SessionTokenDelivery implements Runnable {
	public final MediaSessionCompat.Token token;
	public final MediaBrowserServiceCompat.c connection;
	
    public SessionTokenDelivery(MediaBrowserServiceCompat.c connection, MediaSessionCompat.Token token) {
    	this.connection = connection;
    	this.token = token;
    }

    @Override
    public void run() {
        // Send the session token and pending extras
        if (!connection.a.isEmpty()) {
            IInterface extraBinder = token.getExtraBinder();
            // With no extra binder, the pending bundles are still cleared, just without a binder
            // attached.
            if (extraBinder != null) {
                for (Bundle data : connection.a) {
                    BundleCompat.putBinder(data, "extra_session_binder",
                            extraBinder.asBinder());
                }
            }
            // Clearing stops a later run from handling the same bundles again.
            connection.a.clear();
        }
        // This runs whether or not any bundles were pending.
        MediaBrowserServiceCompatApi21.a(connection.b,
                token.getToken());
    }
};
