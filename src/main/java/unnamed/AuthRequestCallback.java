/*
 * ApiRequest that, when executed against the auth service, makes its zza call with a callback
 * bound to this request.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.auth.zzan;
import com.google.android.gms.internal.auth.zzar;

public final class AuthRequestCallback extends ApiRequest {
    public AuthRequestCallback(zzar api, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void execute(Context context, zzan service) {
        // A new AuthResultCallback holding this request is made on each execution.
        service.zza(new AuthResultCallback(this));
    }
}
