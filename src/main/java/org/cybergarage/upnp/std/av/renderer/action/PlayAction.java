/*
 * Wraps a Play action and exposes its Speed argument as a raw string, with no parsing, alongside
 * the inherited InstanceID access.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;

public class PlayAction extends AVTransportAction {
    public static final String ACTION_NAME="Play";

    public static final String SPEED = "Speed";

    public PlayAction(Action action) {
        super(ACTION_NAME, action);
    }

    public String getSpeed() { return action.getArgumentValue(SPEED); }

    public void setSpeed(String speed) { action.setArgumentValue(SPEED, speed); }
}
