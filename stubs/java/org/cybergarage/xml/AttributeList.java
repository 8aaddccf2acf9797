/*
 * Stand-in for CyberLink UPnP (not served): the attributes handed to ItemNode.setResource.
 */
package org.cybergarage.xml;

import java.util.ArrayList;

public class AttributeList extends ArrayList<Attribute> {
}
