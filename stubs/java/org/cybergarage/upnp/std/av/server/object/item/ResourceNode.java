/*
 * Stand-in for CyberLink UPnP (not served): a resource (res) of an item: its URL and attributes
 * such as protocolInfo and duration.
 */
package org.cybergarage.upnp.std.av.server.object.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceNode {
    public final String value;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public ResourceNode(String value) {
        this.value = value;
    }

    public String getValue() { return value; }

    public String getAttributeValue(String name) { return attributes.get(name); }
}
