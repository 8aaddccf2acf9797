/*
 * Maps the arguments of a GetTransportInfo action to typed values: state and status convert
 * between strings and enums, and speed between string and float.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.std.av.renderer.enums.TransportState;
import org.cybergarage.upnp.std.av.renderer.enums.TransportStatus;

public class GetTransportInfoAction extends AVTransportAction {
    protected static final String CURRENT_TRANSPORT_STATE = "CurrentTransportState";
    protected static final String CURRENT_TRANSPORT_STATUS = "CurrentTransportStatus";
    protected static final String CURRENT_SPEED = "CurrentSpeed";

    public static final String ACTION_NAME = "GetTransportInfo";

    public GetTransportInfoAction(Action action) {
        super(ACTION_NAME, action);
    }

    public TransportState getCurrentTransportState() {
        // An unrecognised state string makes TransportState.identify throw, unlike the status
        // getter below, which falls back to UNKNOWN.
        return TransportState.identify(action.getArgumentValue(CURRENT_TRANSPORT_STATE));
    }

    public void setCurrentTransportState(TransportState currentTransportState) {
        // Writes the enum constant name, e.g. PAUSED_PLAYBACK, which identify maps back to the
        // same constant.
        action.setArgumentValue(CURRENT_TRANSPORT_STATE, currentTransportState.name());
    }

    public TransportStatus getCurrentTransportStatus() {
        return TransportStatus.identify(action.getArgumentValue(CURRENT_TRANSPORT_STATUS));
    }

    public void setCurrentTransportStatus(TransportStatus currentTransportStatus) {
        action.setArgumentValue(CURRENT_TRANSPORT_STATUS, currentTransportStatus.name());
    }

    public float getCurrentSpeed() {
        try {
            // A missing or non-numeric value returns -1 instead of throwing; "1" gives 1.0, while
            // "1/2" gives -1 because Float.valueOf does not parse fractions.
            return Float.valueOf(action.getArgumentValue(CURRENT_SPEED));
        } catch(Exception e){
            return -1;
        }
    }

    public void setCurrentSpeed(float currentSpeed) {
        action.setArgumentValue(CURRENT_SPEED, String.valueOf(currentSpeed));
    }
}
