/*
 * Adds a resource uri and an image string to the inherited action fields.
 */
package com.midero.obuservicebase.action;

public class ImageAppAction extends Action {
    public String uri;
    public String image;
}
