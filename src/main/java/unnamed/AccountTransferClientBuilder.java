/*
 * Builds the client for this Api registration. The framework passes connection settings and
 * callbacks to buildClient, which narrows the untyped options to zzn and hands everything to a new
 * zzu.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.accounttransfer.zzn;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzu;

public final class AccountTransferClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper,
      ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener) {
    // The options object must be a zzn; any other type makes this cast throw ClassCastException.
    zzn options2 = (zzn) options;
    return new zzu(context, looper, clientSettings, options2, callbacks, listener);
  }
}
