/*
 * Stand-in for CyberLink UPnP (not served): XML text helpers. escapeXMLChars is what the app calls;
 * parse and the element look-ups serve the stand-in's own description, SOAP and DIDL-Lite reading.
 */
package org.cybergarage.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class XML {

    public static String escapeXMLChars(String text) {
        if (text == null) return null;
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /** The document element of the text, or null when the text is not well-formed XML. */
    public static Element parse(String text) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            return null;
        }
    }

    /** A tag name without its namespace prefix: "s:Body" gives "Body". */
    public static String localName(Element element) {
        String tag = element.getTagName();
        return tag.substring(tag.indexOf(':') + 1);
    }

    public static List<Element> childElements(Element parent) {
        List<Element> children = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) children.add((Element) n);
        }
        return children;
    }

    /** The first element below parent (at any depth) with this local name, or null. */
    public static Element find(Element parent, String localName) {
        for (Element child : childElements(parent)) {
            if (localName(child).equals(localName)) return child;
            Element found = find(child, localName);
            if (found != null) return found;
        }
        return null;
    }

    /** Text of the first element below parent with this local name, or "" when there is none. */
    public static String findText(Element parent, String localName) {
        Element found = find(parent, localName);
        return found == null ? "" : found.getTextContent().trim();
    }
}
