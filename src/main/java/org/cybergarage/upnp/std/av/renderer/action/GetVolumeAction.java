/*
 * Reads and writes the Channel and CurrentVolume arguments of a GetVolume action. The channel
 * converts through the Channel enum, so any unknown name reads as NOT_SUPPORTED; the volume is
 * read as an int but written as a string.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.std.av.renderer.enums.Channel;

public class GetVolumeAction extends AVTransportAction {
    public static final String ACTION_NAME = "GetVolume";

    protected static final String CHANNEL ="Channel";
    protected static final String CURRENT_VOLUME="CurrentVolume";

    public GetVolumeAction(Action action) {
        super(ACTION_NAME, action);
    }

    public Channel getChannel() {
        return Channel.identify(action.getArgumentValue(CHANNEL));
    }

    public int getCurrentVolume() { return action.getArgumentIntegerValue(CURRENT_VOLUME); }

    public void setChannel(Channel channel) {
        action.setArgumentValue(CHANNEL, channel.getName());
    }

    public void setCurrentVolume(String currentVolume) {
        action.setArgumentValue(CURRENT_VOLUME, currentVolume);
    }

}
