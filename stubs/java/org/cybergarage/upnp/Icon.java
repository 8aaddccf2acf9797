/*
 * Stand-in for CyberLink UPnP (not served): a device icon, listed in the device description and
 * served by the device at its URL. A subclass supplies the image through getBytes.
 */
package org.cybergarage.upnp;

public class Icon {
    public String url = "";
    public String mimeType = "";

    public void setURL(String url) { this.url = url; }

    public String getURL() { return url; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public String getMimeType() { return mimeType; }

    /** The image the device serves at the icon's URL; null serves nothing. */
    public byte[] getBytes() { return null; }
}
