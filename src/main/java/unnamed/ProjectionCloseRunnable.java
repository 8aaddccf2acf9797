/*
 * Runnable that tells the stored listener the projection has closed; run does not use the
 * dispatcher reference.
 */
package unnamed;

public final class ProjectionCloseRunnable
  implements Runnable
{
  public final RemoteListener projectionListener;
  public final PrivenoClient dispatcher;

  public ProjectionCloseRunnable(PrivenoClient paramDispatcher, RemoteListener paramRemoteListener)
  {
    this.dispatcher = paramDispatcher;
    this.projectionListener = paramRemoteListener;
  }

  @Override
  public final void run()
  {
    this.projectionListener.onNotifyProjectionClosed();
  }
}
