package unnamed;

import android.os.Bundle;

import priveno.service.internal.BundleRequest;
import priveno.service.internal.Logger2;
import priveno.service.internal.ServiceClient;

public final class ServiceClientSendCommandRunnable
  implements Runnable
{
  public final String action;
  public final BundleRequest callback;
  public final Bundle extras;
  public final ServiceClient service;

  public ServiceClientSendCommandRunnable(ServiceClient paramServiceClient, BundleRequest paramBundleRequest, String paramString, Bundle paramBundle)
  {
    this.service = paramServiceClient;
    this.callback = paramBundleRequest;
    this.action = paramString;
    this.extras = paramBundle;
  }

  @Override
  public final void run()
  {
    // With no bound service, the callback gets a "<name> is not connected" error and no request is
    // sent.
    if (ServiceClient.getService(this.service) == null)
    {
      ServiceClient localServiceClient = this.service;
      ServiceClient.sendError(this.callback, ServiceClient.getServiceName(this.service) + " is not connected");
      return;
    }
    try
    {
      // A null callback sends the request with no result callback.
      ServiceClient.getService(this.service).callAsync(this.action, this.extras, this.callback == null ? null : this.callback.getResultCallback());
    }
    catch (Exception localException)
    {
      // Exceptions from the remote call are logged and reported through sendError, never thrown
      // from run.
      Logger2.logException(localException);
      ServiceClient localServiceClient2 = this.service;
      ServiceClient.sendError(this.callback, localException.toString());
    }
  }
}
