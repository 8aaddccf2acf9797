/*
 * Stand-in for CyberLink UPnP (not served): the ContentDirectory service of a MediaServer. It holds
 * the tree of content nodes under the root "0", answers Browse with DIDL-Lite and exports each
 * item's content and icon over the server's HTTP.
 */
package org.cybergarage.upnp.std.av.server;

import com.sun.net.httpserver.HttpExchange;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.std.av.server.object.ContentNode;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;
import org.cybergarage.upnp.std.av.server.object.item.ResourceNode;
import org.cybergarage.xml.XML;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContentDirectory {
    public static final String SERVICE_TYPE = "urn:schemas-upnp-org:service:ContentDirectory:1";
    public static final String BROWSE = "Browse";
    public static final String EXPORT_CONTENT_PATH = "/ExportContent";
    public static final String EXPORT_ICON_PATH = "/ExportIcon";

    public final MediaServer mediaServer;
    public final ContainerNode rootNode = new ContainerNode();
    public int nextItemID = 1;
    public int systemUpdateID = 0;

    public ContentDirectory(MediaServer mediaServer) {
        this.mediaServer = mediaServer;
        rootNode.setID(0);
        rootNode.setParentID("-1");
        rootNode.setTitle("root");
        rootNode.setContentDirectory(this);
    }

    public ContainerNode getRootNode() { return rootNode; }

    public synchronized int getNextItemID() { return nextItemID++; }

    public synchronized void updateSystemUpdateID() { systemUpdateID++; }

    public synchronized int getSystemUpdateID() { return systemUpdateID; }

    public String getContentExportURL(String id) {
        return mediaServer.getAbsoluteURL(EXPORT_CONTENT_PATH + "?id=" + id);
    }

    public String getCOntentIconExportURL(String id) {
        return mediaServer.getAbsoluteURL(EXPORT_ICON_PATH + "?id=" + id);
    }

    /** Browse: the object itself (BrowseMetadata) or a page of its children (BrowseDirectChildren). */
    public boolean browse(Action action) {
        String objectID = action.getArgumentValue("ObjectID");
        ContentNode node = objectID == null ? null : rootNode.findContentNodeByID(objectID);
        if (node == null) {
            action.setStatus(701, "No such object");
            return false;
        }
        List<ContentNode> result = Collections.singletonList(node);
        int total = 1;
        String flag = action.getArgumentValue("BrowseFlag");
        if ("BrowseDirectChildren".equals(flag)) {
            if (!node.isContainerNode()) {
                action.setStatus(710, "No such container");
                return false;
            }
            List<ContentNode> children = new ArrayList<>(((ContainerNode) node).contentNodes);
            int start = Math.max(0, Math.min(action.getArgumentIntegerValue("StartingIndex"), children.size()));
            int count = action.getArgumentIntegerValue("RequestedCount");
            result = children.subList(start, count <= 0 ? children.size() : Math.min(children.size(), start + count));
            total = children.size();
        } else if (!"BrowseMetadata".equals(flag)) {
            action.setStatus(402, "Invalid Args");
            return false;
        }
        action.setArgumentValue("Result", didl(result));
        action.setArgumentValue("NumberReturned", result.size());
        action.setArgumentValue("TotalMatches", total);
        action.setArgumentValue("UpdateID", getSystemUpdateID());
        return true;
    }

    public static String didl(List<ContentNode> nodes) {
        StringBuilder xml = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        for (ContentNode node : nodes) {
            String tag = node.isContainerNode() ? "container" : "item";
            xml.append('<').append(tag);
            appendAttributes(xml, node.attributes);
            if (node.isContainerNode()) xml.append(" childCount=\"").append(((ContainerNode) node).getNContentNodes()).append('"');
            xml.append(" restricted=\"1\">");
            for (Map.Entry<String, String> property : node.properties.entrySet()) {
                if (property.getValue() == null) continue;
                xml.append('<').append(property.getKey()).append('>').append(property.getValue())
                        .append("</").append(property.getKey()).append('>');
            }
            if (node.isItemNode()) {
                for (ResourceNode resource : ((ItemNode) node).getResourceNodeList()) {
                    xml.append("<res");
                    appendAttributes(xml, resource.attributes);
                    xml.append('>').append(XML.escapeXMLChars(resource.getValue())).append("</res>");
                }
            }
            xml.append("</").append(tag).append('>');
        }
        return xml.append("</DIDL-Lite>").toString();
    }

    public static void appendAttributes(StringBuilder xml, Map<String, String> attributes) {
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            if (attribute.getValue() == null) continue;
            xml.append(' ').append(attribute.getKey()).append("=\"").append(XML.escapeXMLChars(attribute.getValue())).append('"');
        }
    }

    /** Serves the content (or the icon) of the item named by "?id=". */
    public void export(HttpExchange exchange, boolean icon) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        ContentNode node = query != null && query.startsWith("id=") ? rootNode.findContentNodeByID(query.substring(3)) : null;
        ItemNode item = node instanceof ItemNode ? (ItemNode) node : null;
        InputStream in = item == null ? null : icon ? item.getIconInputStream() : item.getContentInputStream();
        if (in == null) {
            Device.respond(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long length = icon ? item.getIconContentLength() : item.getContentLength();
        exchange.getResponseHeaders().set("Content-Type", icon ? item.getIconMimeType() : item.getMimeType());
        exchange.sendResponseHeaders(200, length > 0 ? length : 0);
        try (InputStream stream = in; OutputStream out = exchange.getResponseBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
