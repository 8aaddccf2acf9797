/*
 * Stand-in for CyberLink UPnP (not served): a media server device (DMS) named friendlyName with the
 * UDN "uuid:" + uuid. It offers its ContentDirectory's Browse and exports the items' content.
 */
package org.cybergarage.upnp.std.av.server;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;

public class MediaServer extends Device {
    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaServer:1";

    public final ContentDirectory contentDirectory;

    public MediaServer(String friendlyName, String uuid) {
        super(DEVICE_TYPE, friendlyName, "uuid:" + uuid);
        contentDirectory = new ContentDirectory(this);
        addService(ContentDirectory.SERVICE_TYPE, "ContentDirectory", ContentDirectory.BROWSE);
        addHttpHandler(ContentDirectory.EXPORT_CONTENT_PATH, exchange -> contentDirectory.export(exchange, false));
        addHttpHandler(ContentDirectory.EXPORT_ICON_PATH, exchange -> contentDirectory.export(exchange, true));
    }

    public ContentDirectory getContentDirectory() { return contentDirectory; }

    @Override
    protected boolean actionControlReceived(Action action) {
        return contentDirectory.browse(action);
    }
}
