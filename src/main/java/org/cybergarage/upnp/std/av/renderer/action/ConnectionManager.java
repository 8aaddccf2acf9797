/*
 * Declares an empty class with no members or behaviour.
 */
package org.cybergarage.upnp.std.av.renderer.action;

public class ConnectionManager {
}
