/*
 * Chooses how to handle a failed connection result and carries it out, doing nothing while the
 * lifecycle callback's mStarted is false. It tries a pending resolution first, then a
 * user-resolvable error, then a separate path for error code 18. Any other result goes back to the
 * callback's zaa together with the client id.
 */
package unnamed;

import android.app.Dialog;
import android.support.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.zal;

/**
 * Resolves a failed connection result on the main thread.
 */
public final class ConnectionResultHandler implements Runnable {
    public final zal lifecycleCallback;
    public final ConnectionProvider connectionHelper;

    public ConnectionResultHandler(zal lifecycle, ConnectionProvider provider) {
        lifecycleCallback = lifecycle;
        connectionHelper = provider;
    }

    @Override
    @MainThread
    public final void run() {
        if (!lifecycleCallback.mStarted) {
            return;
        }
        ConnectionResult connectionResult = connectionHelper.getConnectionResult();
        if (connectionResult.hasResolution()) {
            // Resolution launches use request code 1, while the user-resolvable branch below
            // passes 2.
            lifecycleCallback.mLifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(lifecycleCallback.getActivity(),
                    connectionResult.getResolution(), connectionHelper.getClientId(), false), 1);
        } else if (lifecycleCallback.zacc.isUserResolvableError(connectionResult.getErrorCode())) {
            lifecycleCallback.zacc.zaa(lifecycleCallback.getActivity(), lifecycleCallback.mLifecycleFragment, connectionResult.getErrorCode(), 2,
                    lifecycleCallback);
        } else if (connectionResult.getErrorCode() == 18) {
            // The dialog is built first and then wrapped in an UpdateDialogCallback, which is
            // registered against the application context rather than the activity.
            final Dialog dialog =
                    GoogleApiAvailability.zaa(lifecycleCallback.getActivity(), lifecycleCallback);
            lifecycleCallback.zacc.zaa(lifecycleCallback.getActivity().getApplicationContext(), new UpdateDialogCallback(this, dialog));
        } else {
            lifecycleCallback.zaa(connectionResult, connectionHelper.getClientId());
        }
    }
}
