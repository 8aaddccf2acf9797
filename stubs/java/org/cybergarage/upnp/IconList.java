/*
 * Stand-in for CyberLink UPnP (not served): a device's icons.
 */
package org.cybergarage.upnp;

import java.util.ArrayList;

public class IconList extends ArrayList<Icon> {
    public Icon getIcon(int index) {
        return get(index);
    }
}
