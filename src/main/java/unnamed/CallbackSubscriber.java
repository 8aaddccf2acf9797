/*
 * RxJava subscriber that sends each emitted value to nextAction and a terminal error to
 * errorAction; completion is ignored.
 */
package unnamed;

import rx.Subscriber;
import rx.functions.Action1;

public final class CallbackSubscriber extends Subscriber
{
  public final Action1 errorAction;
  public final Action1 nextAction;
  
  /**
   * The constructor takes the error handler first and the next-value handler second.
   */
  public CallbackSubscriber(Action1 errorAction, Action1 nextAction)
  {
    this.errorAction = errorAction;
    this.nextAction = nextAction;
  }
  
  @Override
  public final void onCompleted() {}
  
  @Override
  public final void onError(Throwable throwable)
  {
    errorAction.call(throwable);
  }
  
  @Override
  public final void onNext(Object value)
  {
    nextAction.call(value);
  }
}
