/*
 * When run, delivers an async result to a listener. Any Exception the listener throws is caught
 * and logged, so it does not reach the thread running this task.
 */
package unnamed;

import priveno.service.AsyncResult;
import priveno.service.IResultListener;
import priveno.service.internal.Logger2;

public final class ResultDeliveryRunnable
  implements Runnable
{
  public final PrivenoConnectionDispatcher dispatcher;
  public final IResultListener listener;
  public final AsyncResult result;

  public ResultDeliveryRunnable(PrivenoConnectionDispatcher paramResultDispatcher2, IResultListener paramIResultListener, AsyncResult paramAsyncResult)
  {
    this.dispatcher = paramResultDispatcher2;
    this.listener = paramIResultListener;
    this.result = paramAsyncResult;
  }

  @Override
  public final void run()
  {
    try
    {
      this.listener.onRemoteResult(this.result);
      return;
    }
    catch (Exception localException)
    {
      // Logging replaces propagation; the result is not delivered again.
      Logger2.logException(localException);
    }
  }
}
