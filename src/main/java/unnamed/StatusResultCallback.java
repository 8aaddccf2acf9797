/*
 * Callback that turns the integer status code it receives in zaj into a Status and delivers it to
 * the stored ResultHolder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class StatusResultCallback extends com.google.android.gms.common.internal.service.zaa {
  public final BaseImplementation.ResultHolder<Status> resultHolder;
  
  public StatusResultCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
    this.resultHolder = resultHolder;
  }
  
  @Override
  public final void zaj(int status) {
    // The code is passed through unchanged, so any received value becomes the Status code.
    this.resultHolder.setResult(new Status(status));
  }
}
