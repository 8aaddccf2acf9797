package org.cybergarage.upnp.std.av.server.object.item;

import java.io.InputStream;

public final class BrowseItemNode extends ItemNode {
    @Override
    public String getIconMimeType() {
        return "*/*";
    }

    @Override
    public long getIconContentLength() {
        return 0;
    }

    @Override
    public InputStream getIconInputStream() {
        // Returns null rather than an empty stream, which matches the zero length reported above.
        return null;
    }

    @Override
    public String getMimeType() {
        return "*/*";
    }

    @Override
    public long getContentLength() {
        return 0;
    }

    @Override
    public InputStream getContentInputStream() {
        return null;
    }
}
