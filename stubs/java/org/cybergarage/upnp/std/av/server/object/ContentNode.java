/*
 * Stand-in for CyberLink UPnP (not served): an object of a ContentDirectory, written to and read
 * from DIDL-Lite. Its XML attributes (id, parentID) and its properties (child elements such as
 * dc:title, upnp:class, upnp:artist) are kept by name. Property values are written as given: the app
 * escapes them before.
 */
package org.cybergarage.upnp.std.av.server.object;

import org.cybergarage.upnp.std.av.server.ContentDirectory;
import org.cybergarage.upnp.std.av.server.object.didlelements.DublinCoreElement;
import org.cybergarage.upnp.std.av.server.object.didlelements.UPnPElement;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ContentNode {
    public static final String ID = "id";
    public static final String PARENT_ID = "parentID";

    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final Map<String, String> properties = new LinkedHashMap<>();
    public ContentDirectory contentDirectory;

    public abstract boolean isContainerNode();

    public abstract boolean isItemNode();

    /** The DIDL-Lite element the node is written as: "container" or "item". */
    public String getName() { return isContainerNode() ? "container" : "item"; }

    public void setID(int id) { setID(Integer.toString(id)); }

    public void setID(String id) { attributes.put(ID, id); }

    public String getID() { return attributes.get(ID); }

    public void setParentID(String id) { attributes.put(PARENT_ID, id); }

    public String getParentID() { return attributes.get(PARENT_ID); }

    public String getAttributeValue(String name) { return attributes.get(name); }

    public void setProperty(String name, String value) { properties.put(name, value); }

    public String getPropertyValue(String name) { return properties.get(name); }

    public void setTitle(String title) { setProperty(DublinCoreElement.TITLE, title); }

    public String getTitle() { return getPropertyValue(DublinCoreElement.TITLE); }

    public void setUPnPClass(String upnpClass) { setProperty(UPnPElement.CLASS, upnpClass); }

    public boolean isUPnPClass(String upnpClass) { return upnpClass.equals(getPropertyValue(UPnPElement.CLASS)); }

    public void setContentDirectory(ContentDirectory contentDirectory) { this.contentDirectory = contentDirectory; }

    public ContentDirectory getContentDirectory() { return contentDirectory; }
}
