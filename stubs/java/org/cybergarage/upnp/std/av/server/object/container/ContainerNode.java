/*
 * Stand-in for CyberLink UPnP (not served): a folder of a ContentDirectory. A node added takes this
 * container as parent and its content directory.
 */
package org.cybergarage.upnp.std.av.server.object.container;

import org.cybergarage.upnp.std.av.server.object.ContentNode;
import org.cybergarage.upnp.std.av.server.object.didlelements.UPnPClass;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContainerNode extends ContentNode {
    /** Changed by the app while the server browses it, so iteration works on a snapshot. */
    public final List<ContentNode> contentNodes = new CopyOnWriteArrayList<>();

    public ContainerNode() {
        setUPnPClass(UPnPClass.OBJECT_CONTAINER);
    }

    @Override
    public boolean isContainerNode() { return true; }

    @Override
    public boolean isItemNode() { return false; }

    public int getNContentNodes() { return contentNodes.size(); }

    public ContentNode getContentNode(int index) { return contentNodes.get(index); }

    public void addContentNode(ContentNode node) {
        node.setParentID(getID());
        node.setContentDirectory(getContentDirectory());
        contentNodes.add(node);
    }

    public void removeAllContentNodes() { contentNodes.clear(); }

    /** This node or the node below it with the id, or null. */
    public ContentNode findContentNodeByID(String id) {
        if (id.equals(getID())) return this;
        for (ContentNode node : contentNodes) {
            ContentNode found = node instanceof ContainerNode ? ((ContainerNode) node).findContentNodeByID(id)
                    : id.equals(node.getID()) ? node : null;
            if (found != null) return found;
        }
        return null;
    }
}
