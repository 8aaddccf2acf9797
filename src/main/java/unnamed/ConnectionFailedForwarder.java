/*
 * Adapts a GoogleApiClient failure listener to BaseGmsClient's listener type by passing each
 * ConnectionResult through unchanged.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionFailedForwarder implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final GoogleApiClient.OnConnectionFailedListener listener;

    public ConnectionFailedForwarder(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        // The listener is not checked when stored, so a null one throws NullPointerException at
        // the first reported failure.
        listener.onConnectionFailed(result);
    }
}
