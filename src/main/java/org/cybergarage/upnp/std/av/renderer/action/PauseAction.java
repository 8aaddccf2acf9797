/*
 * Wraps a Pause action, adding nothing beyond the name check and InstanceID access.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;

public class PauseAction extends AVTransportAction {
    public static final String ACTION_NAME = "Pause";

    public PauseAction(Action action) {
        super(ACTION_NAME, action);
    }
}
