/*
 * Auth API call whose execute sends zzc to the zzw service with an AuthResultCallback bound to
 * this request.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zzi;
import com.google.android.gms.internal.auth_api.zzw;

public final class AuthApiRequest extends AuthApiMethod {
    public AuthApiRequest(zzi api, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void execute(Context context, zzw service) throws RemoteException {
        service.zzc(new AuthResultCallback(this));
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status itself implements Result, so a failed call is reported by returning the very
        // status it failed with.
        return status;
    }
}
