/*
 * Wraps a UPnP Action for a connection-manager call, rejecting at construction an action whose
 * name differs from the subclass's expected name, and exposes the action and a way to post it.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;

public abstract class ConnectionManagerAction {
    public final Action action;

    public ConnectionManagerAction(String actionName, Action action) {
        this.action = action;
        // Verify if action name is regular with protocol
        if(action != null && !action.getName().equals(actionName))
            throw new RuntimeException("Action Object not matched");
    }

    public Action getAction() { return action; }
    public boolean postControlAction() { return action.postControlAction();}
}
