/*
 * Abstract UPnP music-track item built entirely in its constructor from a MusicEntity. The
 * constructor takes the content directory's next item id and writes the XML-escaped title, artist,
 * art URI and album. It then attaches one resource whose URL comes from the subclass's
 * getDataSourceUrl.
 */
package com.dalranix.audioplayer.controller.dms;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.util.SDurationUtil;

import org.cybergarage.upnp.std.av.server.ContentDirectory;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;
import org.cybergarage.xml.Attribute;
import org.cybergarage.xml.AttributeList;
import org.cybergarage.xml.XML;

public abstract class SDBItemNode extends ItemNode {


    public static final int INVALID_LENGTH = -1;
    public final Context m_context;
    public final MusicEntity m_musicEntity;

    public SDBItemNode(Context context, MusicEntity musicEntity, ContentDirectory cdir){
        setID(cdir.getNextItemID());
        this.m_musicEntity = musicEntity;
        this.m_context = context;

        setTitle(XML.escapeXMLChars(musicEntity.getTitle()));
        setUPnPClass("object.item.audioItem.musicTrack");
        setProperty("upnp:artist", XML.escapeXMLChars(musicEntity.getArtist()));
        setProperty("upnp:albumArtURI", XML.escapeXMLChars(musicEntity.getArtUri()));
        setProperty("upnp:album", XML.escapeXMLChars(musicEntity.getAlbum()));

        String mimeType = getMimeType();
        // Every field except the MIME type is a wildcard, so a type of audio/mpeg gives
        // http-get:*:audio/mpeg:*.
        String protocolInfo = "http-get:*:" + mimeType  + ":*";

        AttributeList attrs = new AttributeList();
        Attribute duration = new Attribute("duration", SDurationUtil.formatDurationUPnP(musicEntity.getDuration()));
        attrs.add(duration);

        // getDataSourceUrl runs inside this constructor, before a subclass's own field
        // initializers, so implementations can use m_context and m_musicEntity but not their own
        // fields.
        setResource(getDataSourceUrl(cdir) , protocolInfo, attrs);
    }

    public abstract String getDataSourceUrl(ContentDirectory cdir);

}
