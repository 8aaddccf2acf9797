/*
 * Reads and writes the Unit and Target arguments of a Seek action. The unit converts through
 * SeekMode, whose identify throws on any string that is not a constant name; the target stays a
 * plain string.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.std.av.renderer.enums.SeekMode;

public class SeekAction extends AVTransportAction {
    public static final String ACTION_NAME = "Seek";

    protected static final String UNIT = "Unit";
    protected static final String TARGET = "Target";

    public SeekAction(Action action) {
        super(ACTION_NAME, action);
    }

    public SeekMode getUnit() {
        return SeekMode.identify(action.getArgumentValue(UNIT));
    }

    public String getTarget() {
        return action.getArgumentValue(TARGET);
    }

    public void setUnit(SeekMode unit) {
        action.setArgumentValue(UNIT, unit.name());
    }

    public void setTarget(String target) {
        action.setArgumentValue(TARGET, target);
    }
}
