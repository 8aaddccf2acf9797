/*
 * Defines element names under the upnp prefix as string constants. Each value is the full prefixed
 * tag name, such as the class, artist, album, storage or album art name.
 */
package org.cybergarage.upnp.std.av.server.object.didlelements;

public class UPnPElement {
    public static final String CLASS = "upnp:class";
    public static final String ARTIST = "upnp:artist";
    public static final String ALBUM = "upnp:album";
    public static final String WRITE_STATUS = "upnp:writeStatus";
    public static final String PLAYLIST = "upnp:playlist";
    public static final String STORAGE_MEDIUM = "upnp:storageMedium";
    public static final String STORAGE_USED = "upnp:storageUsed";
    public static final String ICON = "upnp:icon";
    public static final String ALBUM_ART_URI = "upnp:albumArtURI";
}
