/*
 * Builds a dotted hierarchy of class name strings. Each constant adds one segment to its parent's
 * value, so every subtype string begins with the full string of its parent.
 */
package org.cybergarage.upnp.std.av.server.object.didlelements;

public class UPnPClass {
    public static final String OBJECT = "object";

    // OBJECT.CONTAINER
    public static final String OBJECT_CONTAINER = OBJECT + ".container";

    // OBJECT.ITEM
    // OBJECT.ITEM.IMAGEITEM
    // OBJECT.ITEM.AUDIOITEM
    public static final String OBJECT_ITEM = OBJECT + ".item";
    // OBJECT.ITEM.AUDIOITEM.MUSICTRACK
    // OBJECT.ITEM.AUDIOITEM.AUDIOBROADCAST
    // OBJECT.ITEM.AUDIOITEM.AUDIOBOOK
    public static final String OBJECT_ITEM_IMAGEITEM = OBJECT_ITEM + ".imageItem";
    // OBJECT.ITEM.IMAGEITEM.PHOTO
    public static final String OBJECT_ITEM_AUDIOITEM = OBJECT_ITEM + ".audioItem";
    /**
     * Resolves to "object.item.audioItem.musicTrack". The broadcast and book constants below
     * branch from the same audio item parent.
     */
    public static final String OBJECT_ITEM_AUDIOITEM_MUSICTRACK = OBJECT_ITEM_AUDIOITEM + ".musicTrack";
    public static final String OBJECT_ITEM_AUDIOITEM_AUDIOBROADCAST = OBJECT_ITEM_AUDIOITEM + ".audioBroadcast";
    public static final String OBJECT_ITEM_AUDIOITEM_AUDIOBOOK = OBJECT_ITEM_AUDIOITEM + ".audioBook";
    /**
     * The photo class extends the image item string, giving "object.item.imageItem.photo".
     */
    public static final String OBJECT_ITEM_IMAGEITEM_PHOTO = OBJECT_ITEM_IMAGEITEM + ".photo";

    // OBJECT.ITEM.VIDEOITEM
    // OBJECT.ITEM.VIDEOITEM.MOVIE
    public static final String OBJECT_ITEM_VIDEOITEM = OBJECT_ITEM + ".videoItem";
    /**
     * Resolves to "object.item.videoItem.movie".
     */
    public static final String OBJECT_ITEM_VIDEOITEM_MOVIE = OBJECT_ITEM_VIDEOITEM + ".movie";
}
