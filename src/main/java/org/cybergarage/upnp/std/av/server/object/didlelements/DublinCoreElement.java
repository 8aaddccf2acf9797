/*
 * Holds Dublin Core element names, each with its dc prefix, as string constants.
 */
package org.cybergarage.upnp.std.av.server.object.didlelements;

public class DublinCoreElement {
    public static final String CREATOR = "dc:creator";
    public static final String DATE = "dc:date";
    public static final String TITLE = "dc:title";
}
