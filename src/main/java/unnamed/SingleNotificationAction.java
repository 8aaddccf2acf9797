/*
 * Success handler that wraps each emitted value in an onNext Notification and hands it to the
 * wrapped action.
 */
package unnamed;

import rx.Notification;
import rx.Single;
import rx.functions.Action1;

public class SingleNotificationAction implements rx.functions.Action1 {
    public final Single single;
    public final Action1 action;

    public SingleNotificationAction(Single single, Action1 action) {
        this.single = single;
        this.action = action;
    }

    @Override
    public void call(Object object) {
        action.call(Notification.createOnNext(object));
    }
}
