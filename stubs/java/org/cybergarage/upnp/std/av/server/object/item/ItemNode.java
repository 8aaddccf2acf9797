/*
 * Stand-in for CyberLink UPnP (not served): an item of a ContentDirectory. A subclass gives the
 * content and icon the media server exports over HTTP.
 */
package org.cybergarage.upnp.std.av.server.object.item;

import org.cybergarage.upnp.std.av.server.object.ContentNode;
import org.cybergarage.upnp.std.av.server.object.didlelements.UPnPClass;
import org.cybergarage.upnp.std.av.server.object.didlelements.UPnPElement;
import org.cybergarage.xml.Attribute;
import org.cybergarage.xml.AttributeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ItemNode extends ContentNode {
    public final List<ResourceNode> resourceNodes = new ArrayList<>();

    public ItemNode() {
        setUPnPClass(UPnPClass.OBJECT_ITEM);
    }

    @Override
    public boolean isContainerNode() { return false; }

    @Override
    public boolean isItemNode() { return true; }

    /** Sets the item's one resource: its URL, protocolInfo and further attributes. */
    public void setResource(String url, String protocolInfo, AttributeList attributes) {
        ResourceNode resource = new ResourceNode(url);
        resource.attributes.put("protocolInfo", protocolInfo);
        for (Attribute attribute : attributes) resource.attributes.put(attribute.getName(), attribute.getValue());
        resourceNodes.clear();
        resourceNodes.add(resource);
    }

    public List<ResourceNode> getResourceNodeList() { return resourceNodes; }

    public ResourceNode getResourceNode(int index) { return resourceNodes.get(index); }

    public String getAlbumArtURI() { return getPropertyValue(UPnPElement.ALBUM_ART_URI); }

    public abstract String getMimeType();

    public abstract long getContentLength();

    public abstract InputStream getContentInputStream();

    public abstract String getIconMimeType();

    public abstract long getIconContentLength();

    public abstract InputStream getIconInputStream();
}
