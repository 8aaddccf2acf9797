/*
 * Error handler that turns a Throwable into an onError Notification and hands it to the wrapped
 * action, so one action can receive errors as notifications.
 */
package unnamed;

import rx.Completable;
import rx.Notification;
import rx.functions.Action1;

public class ErrorNotificationAction implements rx.functions.Action1<Throwable> {
    public final Completable completable;
    public final Action1 action;

    public ErrorNotificationAction(Completable completable, Action1 action) {
        this.completable = completable;
        this.action = action;
    }

    @Override
    public void call(Throwable throwable) {
        action.call(Notification.createOnError(throwable));
    }
}
