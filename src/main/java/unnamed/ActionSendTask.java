/*
 * Runnable that forwards one Action to a LinkService when run, but only if the service reports
 * itself connected at that moment.
 */
package unnamed;

import com.midero.obuservicebase.action.Action;
import com.midero.obuservicebase.base.LinkService;

public class ActionSendTask implements Runnable
{
    public final LinkService service;
    public final Action action;
    public ActionSendTask(LinkService linkService, Action action) {
        this.service = linkService;
        this.action = action;
    }

    @Override
    public void run() {
        // The state is read when the task runs, not when it is built, so a task queued before a
        // disconnect drops its action silently.
        if (LinkService.getServiceState(this.service).isConnected) {
            this.service.onSendMessage(this.action);
        }
    }
}
