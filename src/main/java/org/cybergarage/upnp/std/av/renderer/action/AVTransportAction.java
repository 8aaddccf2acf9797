/*
 * Wraps a UPnP Action for an AVTransport call, checking that its name matches the subclass's
 * expected name, and gives read and write access to the InstanceID argument that every subclass
 * shares.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;

public abstract class AVTransportAction {
    public final Action action;

    // Constants
    public static final String INSTANCE_ID = "InstanceID";


    public AVTransportAction(String actionName, Action action) {
        this.action = action;
        // Verify if action name is regular with protocol
        if(action != null && !action.getName().equals(actionName))
            throw new RuntimeException("Action Object not matched");
    }

    public Action getAction() { return action; }
    /**
     * Reads the value through the action's integer accessor, paired with the int setter below.
     */
    public int getInstanceId() { return action.getArgumentIntegerValue(INSTANCE_ID); }
    public boolean postControlAction() { return action.postControlAction();}

    public void setInstanceId(int instanceId) { action.setArgumentValue(INSTANCE_ID, instanceId); }
}
