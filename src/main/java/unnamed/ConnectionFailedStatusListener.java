/*
 * Connection-failure listener that completes a StatusPendingResult with a Status of code 8
 * whenever the client fails to connect.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaw;

public final class ConnectionFailedStatusListener implements GoogleApiClient.OnConnectionFailedListener {
  public final StatusPendingResult statusResult;
  
  public ConnectionFailedStatusListener(zaaw service, StatusPendingResult result) {
    this.statusResult = result;
  }
  
  @Override
  public final void onConnectionFailed(@NonNull ConnectionResult connectionResult)
  {
    // The details of the ConnectionResult are dropped, so every failure produces the same code.
    statusResult.setResult(new Status(8));
  }
}
