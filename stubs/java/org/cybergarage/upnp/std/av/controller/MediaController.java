/*
 * Stand-in for CyberLink UPnP (not served): a control point for media servers, browsing their
 * ContentDirectory and reading the DIDL-Lite answer into content nodes.
 */
package org.cybergarage.upnp.std.av.controller;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.std.av.server.object.ContentNode;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;
import org.cybergarage.upnp.std.av.server.object.item.BrowseItemNode;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;
import org.cybergarage.xml.Attribute;
import org.cybergarage.xml.AttributeList;
import org.cybergarage.xml.XML;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import java.util.ArrayList;
import java.util.List;

public class MediaController extends ControlPoint {

    /**
     * The container objectID with up to count of its children from index offset (count 0: all), or
     * null when the device does not answer or objectID is not a container.
     */
    public ContainerNode browse(Device device, String objectID, int offset, int count) {
        List<ContentNode> metadata = browse(device, objectID, "BrowseMetadata", 0, 0);
        List<ContentNode> children = browse(device, objectID, "BrowseDirectChildren", offset, count);
        if (metadata == null || children == null || metadata.isEmpty() || !metadata.get(0).isContainerNode()) return null;
        ContainerNode container = (ContainerNode) metadata.get(0);
        for (ContentNode child : children) container.addContentNode(child);
        return container;
    }

    private List<ContentNode> browse(Device device, String objectID, String browseFlag, int offset, int count) {
        Action action = device.getAction("Browse");
        if (action == null) return null;
        action.setArgumentValue("ObjectID", objectID);
        action.setArgumentValue("BrowseFlag", browseFlag);
        action.setArgumentValue("Filter", "*");
        action.setArgumentValue("StartingIndex", offset);
        action.setArgumentValue("RequestedCount", count);
        action.setArgumentValue("SortCriteria", "");
        Element didl = action.postControlAction() ? XML.parse(action.getArgumentValue("Result")) : null;
        if (didl == null) return null;
        List<ContentNode> nodes = new ArrayList<>();
        for (Element element : XML.childElements(didl)) {
            ContentNode node = element.getTagName().equals("container") ? new ContainerNode()
                    : element.getTagName().equals("item") ? new BrowseItemNode() : null;
            if (node == null) continue;
            node.setID(element.getAttribute("id"));
            node.setParentID(element.getAttribute("parentID"));
            for (Element property : XML.childElements(element)) {
                if (!property.getTagName().equals("res")) {
                    node.setProperty(property.getTagName(), property.getTextContent());
                } else if (node.isItemNode() && ((ItemNode) node).getResourceNodeList().isEmpty()) {
                    AttributeList attributes = new AttributeList();
                    NamedNodeMap map = property.getAttributes();
                    for (int i = 0; i < map.getLength(); i++) {
                        if (!map.item(i).getNodeName().equals("protocolInfo")) {
                            attributes.add(new Attribute(map.item(i).getNodeName(), map.item(i).getNodeValue()));
                        }
                    }
                    ((ItemNode) node).setResource(property.getTextContent().trim(), property.getAttribute("protocolInfo"), attributes);
                }
            }
            nodes.add(node);
        }
        return nodes;
    }
}
