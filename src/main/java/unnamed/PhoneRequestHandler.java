/*
 * Client task that, when handled with a zze service, calls zza on it with a
 * PhoneTaskStatusCallback that wraps this task.
 */
package unnamed;

import com.google.android.gms.internal.auth_api_phone.zze;
import com.google.android.gms.internal.auth_api_phone.zzj;

public final class PhoneRequestHandler
  extends PhoneClientTask
{
  public PhoneRequestHandler(zzj client)
  {
    super(null);
  }
  
  @Override
  public final void handle(zze service)
  {
    service.zza(new PhoneTaskStatusCallback(this));
  }
}
