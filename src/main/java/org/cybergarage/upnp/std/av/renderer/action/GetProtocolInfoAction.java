/*
 * Gives typed access to the Sink and Source string arguments of a GetProtocolInfo
 * connection-manager action, reading and writing them by name on the wrapped action without
 * parsing.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;

public class GetProtocolInfoAction extends ConnectionManagerAction {
    public static final String ACTION_NAME="GetProtocolInfo";


    /**
     * Argument keys shared by the getters and setters below.
     */
    public static final String SINK = "Sink";
    public static final String SOURCE = "Source";

    public GetProtocolInfoAction(Action action) {
        super(ACTION_NAME, action);
    }

    public String getSink() {
        return action.getArgumentValue(SINK);
    }
    public String getSource() {
        return action.getArgumentValue(SOURCE);
    }

    public void setSink(String sink) {
        action.setArgumentValue(SINK, sink);
    }
    public void setSource(String source) {
        action.setArgumentValue(SOURCE, source);
    }
}
