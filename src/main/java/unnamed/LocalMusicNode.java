/*
 * Exposes one local track as a media server item node. It accepts only entities of the local
 * platform, takes the content URI from the entity's source id and takes the art path from its art
 * URI. Content is streamed through the content resolver and sized from the file path resolved from
 * that URI. Art is served from the art path as JPEG, and its export URL is set as the escaped
 * album-art property.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.dalranix.audioplayer.controller.dms.SDBItemNode;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.localsync.SMusicProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.cybergarage.upnp.std.av.server.ContentDirectory;
import org.cybergarage.xml.XML;

public class LocalMusicNode extends SDBItemNode
{
    public final Uri m_sourceUri;
    public final String artUri;
    public LocalMusicNode(Context p_context, MusicEntity p_musicEntity, ContentDirectory p_directory)
    {
        super(p_context, p_musicEntity, p_directory);
        // An entity from any other platform makes construction fail with a RuntimeException.
        if (m_musicEntity.getPlatform() != TMusicPlatform.LOCAL.getValue()) {
            throw new RuntimeException("this Node only provides local music");
        }
        m_sourceUri = Uri.parse(m_musicEntity.getSourceId());
        artUri = m_musicEntity.getArtUri();
        // Escaped because the property value is placed into XML.
        this.setProperty("upnp:albumArtURI", XML.escapeXMLChars(getIconExportUrl(p_directory)));
    }

    public String getIconExportUrl(ContentDirectory p_directory) {
        return p_directory.getCOntentIconExportURL(getID());
    }

    @Override
    public InputStream getContentInputStream()
    {
        try {
            return m_context.getContentResolver().openInputStream(m_sourceUri);
        } catch (Exception e) {
        }
        // Returns null when the resolver cannot open the URI.
        return null;
    }
    @Override
    public String getDataSourceUrl(ContentDirectory p_directory) {
        return p_directory.getContentExportURL(getID());
    }

    @Override
    public String getMimeType()
    {
        return m_musicEntity.getMimeType();
    }

    @Override
    public long getContentLength()
    {
        try {
            return new File(SMusicProvider.getMusicPathFromUri(m_context, m_sourceUri)).length();
        } catch (Exception e) {
            Log.e("getContentLength", String.valueOf(e.getMessage()));
        }
        // -1 signals an unknown length, for example when the path cannot be resolved from the URI.
        return -1;
    }
    @Override
    public String getIconMimeType() {
        return "image/jpeg";
    }
    @Override
    public long getIconContentLength() {
        // File.length gives 0 for a missing file rather than throwing.
        return new File(artUri).length();
    }
    @Override
    public InputStream getIconInputStream() {
        try {
            return new FileInputStream(new File(artUri));
        } catch (Exception e) {
        }
        return null;
    }

}
