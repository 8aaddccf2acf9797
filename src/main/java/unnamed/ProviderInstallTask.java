/*
 * Installs or updates the security provider off the main thread and reports the outcome to a
 * listener. doInBackground turns the two caught failure types into Google Play services status
 * codes. onPostExecute, which AsyncTask runs on the main thread, then calls onProviderInstalled
 * for SUCCESS, or onProviderInstallFailed with the code and a resolution intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class ProviderInstallTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final ProviderInstaller.ProviderInstallListener listener;

    public ProviderInstallTask(final Context context, final ProviderInstaller.ProviderInstallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Integer doInBackground(final Void... p_params) {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException googlePlayServicesRepairableException) {
            // A repairable failure yields its connection status code, which the user may be able
            // to resolve.
            return googlePlayServicesRepairableException.getConnectionStatusCode();
        } catch (GooglePlayServicesNotAvailableException googlePlayServicesNotAvailableException) {
            return googlePlayServicesNotAvailableException.errorCode;
        }
        return ConnectionResult.SUCCESS;
    }

    @Override
    public final void onPostExecute(final Integer result) {
        if (result.intValue() == ConnectionResult.SUCCESS) {
            listener.onProviderInstalled();
        } else {
            // For a code with no resolution this intent can be null, and it is passed on as it is.
            Intent intent = ProviderInstaller.a().getErrorResolutionIntent(
                context,
                result.intValue(),
                "pi");
            listener.onProviderInstallFailed(result.intValue(), intent);
        }
    }
}
