/*
 * Reads and writes the Channel and DesiredVolume arguments of a SetVolume action. The channel goes
 * through the Channel enum, so unknown names read as NOT_SUPPORTED; the volume is written as an
 * int but read back as a string.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.std.av.renderer.enums.Channel;

public class SetVolumeAction extends AVTransportAction {

    public static final String ACTION_NAME = "SetVolume";

    protected static final String CHANNEL = "Channel";
    protected static final String DESIRED_VOLUME = "DesiredVolume";

    public SetVolumeAction(Action action) {
        super(ACTION_NAME, action);
    }

    public Channel getChannel() {
        return Channel.identify(action.getArgumentValue(CHANNEL));
    }

    public String getDesiredVolume() {
        return action.getArgumentValue(DESIRED_VOLUME);
    }

    public void setChannel(Channel channel) {
        action.setArgumentValue(CHANNEL, channel.getName());
    }

    public void setDesiredVolume(int channel) {
        action.setArgumentValue(DESIRED_VOLUME, channel);
    }
}
