package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.controller.dms.SDBItemNode;
import com.dalranix.audioplayer.controller.dms.SDMSService;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.io.InputStream;

import org.cybergarage.upnp.std.av.server.ContentDirectory;

/**
 * UPnP item for a shared track of any other platform: its source id is its URL, and the server
 * exports no content or icon of its own.
 */
public class DefaultItemNode extends SDBItemNode {
    public final SDMSService service;

    public DefaultItemNode(SDMSService service, Context context, MusicEntity musicEntity, ContentDirectory cdir) {
        super(context, musicEntity, cdir);
        this.service = service;
    }

    @Override
    public String getDataSourceUrl(ContentDirectory cdir) {
        return m_musicEntity.getSourceId();
    }

    @Override
    public String getMimeType() {
        return "audio/mp3";
    }

    @Override
    public long getContentLength() {
        return 0;
    }

    @Override
    public InputStream getContentInputStream() {
        return null;
    }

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
        return null;
    }
}
