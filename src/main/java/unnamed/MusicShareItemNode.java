/*
 * Presents a stored music entry as a UPnP content item that points to its source instead of
 * serving bytes. The data source URL comes from a string-resource format, filled with the
 * lowercase platform name and the entry's source id. Content and icon streams are null, with zero
 * lengths.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.dms.SDBItemNode;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.io.InputStream;

import org.cybergarage.upnp.std.av.server.ContentDirectory;

public class MusicShareItemNode extends SDBItemNode {

	public MusicShareItemNode(Context context, MusicEntity musicEntity, ContentDirectory dir) {
		super(context, musicEntity, dir);
	}

	@Override
	public String getMimeType() {
		// The MIME type is fixed and does not depend on the platform.
		return "audio/mp3";
	}

	@Override
	public String getDataSourceUrl(ContentDirectory dir) {
		// Only YouTube and Spotify entries get a URL, with "youtube" or "spotify" as the first
		// format argument. Any other platform falls through to an empty string.
		switch ( TMusicPlatform.identify(m_musicEntity.getPlatform()) ) {
		case YOUTUBE:
			return m_context.getString(R.string.share_music_uriFormat, TMusicPlatform.YOUTUBE.name().toLowerCase(), 
					m_musicEntity.getSourceId());
		case SPOTIFY:
			return m_context.getString(R.string.share_music_uriFormat, TMusicPlatform.SPOTIFY.name().toLowerCase(), 
					m_musicEntity.getSourceId());
		}
		
		return "";
	}

	@Override
	public InputStream getContentInputStream() {
		return null;
	}

	@Override
	public long getContentLength() {
		return 0;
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
