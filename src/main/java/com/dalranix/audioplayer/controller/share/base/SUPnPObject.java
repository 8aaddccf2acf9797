/*
 * Common base for browse entries: it keeps the underlying content node, and each subclass reports
 * its ENodeType.
 */
package com.dalranix.audioplayer.controller.share.base;

import org.cybergarage.upnp.std.av.server.object.ContentNode;

public abstract class SUPnPObject {
    public final ContentNode node;

    public SUPnPObject(ContentNode node) {
        this.node = node;
    }

    public abstract ENodeType getType();
}
