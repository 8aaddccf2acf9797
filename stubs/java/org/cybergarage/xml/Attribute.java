/*
 * Stand-in for CyberLink UPnP (not served): a name/value pair written as an XML attribute.
 */
package org.cybergarage.xml;

public class Attribute {
    public final String name;
    public final String value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }
}
