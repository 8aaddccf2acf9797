/*
 * Serves track art: getTrackImage takes a "/tracks/playlist/..." URI, strips both prefixes, finds
 * the matching music entity and returns a fetch that either loads a remote image through the
 * Volley image loader or decodes a local file into a thumbnail. For the entity, a speech-search
 * match with the same source id overrides all else; failing that, the current media session's
 * entity is preferred over a scan of the folder's tracks. The request queue made in the
 * constructor is stopped in onRelease.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.caltazo.obuservicephone.IFetch;
import com.caltazo.obuservicephone.ImageStorage;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.obu.SpeechSearchStorage;
import com.dalranix.audioplayer.controller.player.MediaMetadataUtil;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class TrackImageStorage extends ImageStorage {
	public final RequestQueue requestQueue;
	/**
	 * Uses the cache that LruImageCache.getInstance returns for this context.
	 */
	public final ImageLoader imageLoader;
	/**
	 * Read on each lookup to get the entity of the current session.
	 */
	public final MediaControllerCompat session;

	public TrackImageStorage(Context context, MediaControllerCompat controller) {
		this.requestQueue = Volley.newRequestQueue(context);
		this.imageLoader = new ImageLoader(this.requestQueue, LruImageCache.getInstance(context));
		this.session = controller;
	}

	// Prefers the entity of the current session; otherwise searches the folder's tracks with the given source id.
	@Nullable
	public final MusicEntity findMusicEntity(String folderPath, String sourceId) {
		// With no source id, the folder path with every slash removed is matched against the
		// session instead; "/abc" becomes "abc".
		MusicEntity entity = this.findSessionEntity(TextUtils.isEmpty(sourceId) ? folderPath.replace("/", "") : sourceId);
		if (entity == null) {
			entity = this.findMusicEntityBySourceId(folderPath, sourceId);
		}
		return entity;
	}

	@Nullable
	public final MusicEntity findMusicEntityBySourceId(String folderPath, String sourceId) {
		// Linear scan; the first track whose source id equals the given one wins, and a null
		// source id never matches because equals is called on the track's id.
		Iterator<STrack> iterator = SAPI.getTracksByFolderPath(folderPath).iterator();

		while (iterator.hasNext()) {
			STrack track = iterator.next();
			if (track.m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)) {
				return track.m_trackEntity.m_musicEntity;
			}
		}

		return null;
	}

	@Nullable
	public final MusicEntity findSessionEntity(String sourceId) {
		MusicEntity entity = MediaMetadataUtil.getMusicEntityFromSession(this.session);
		// Yields null when the session has no entity or its source id differs from the one asked
		// for.
		return entity != null && !entity.getSourceId().equals(sourceId) ? null : entity;
	}

	public static ImageLoader getImageLoader(TrackImageStorage storage) {
		return storage.imageLoader;
	}

	public final IFetch<BitmapFetchResult> loadRemoteImage(String url, int width, int height) {
		return new MainThreadBitmapFetch(this, url, width, height);
	}

	@Override
	public IFetch<BitmapFetchResult> getTrackImage(String uri, int width, int height) throws ResourceNotFoundException {
		if (!uri.startsWith("/tracks")) {
			throw new ResourceNotFoundException("Not Track uri: " + uri);
		} else {
			// This removes only the leading "/tracks". For example
			// "/tracks/playlist/2/x" becomes "/playlist/2/x".
			uri = uri.substring("/tracks".length());
			if (!uri.startsWith("/playlist")) {
				throw new ResourceNotFoundException("Image not found,unknown playlist , uri: " + uri);
			} else {
				// The result is the folder path for both lookups; "/playlist/2/x" becomes "/x".
				String folderPath = this.stripPlaylistPrefix(uri);
				String sourceId = SAPI.parseSourceIdFromPath(folderPath);
				MusicEntity entity = this.findMusicEntity(folderPath, sourceId);
				// A non-empty speech search result replaces whatever was found above, even a
				// non-null entity.
				List<STrack> searchTracks = SpeechSearchStorage.getInstance().getTrackBySourceId(sourceId);
				if (searchTracks.size() > 0) {
					entity = searchTracks.get(0).m_trackEntity.m_musicEntity;
				}

				// Checked in order: no entity, no art URI, then any art URI starting with "http"
				// (so https too) goes remote and the rest is read as a file path.
				if (entity == null) {
					throw new ResourceNotFoundException("Track not found, uri:" + uri);
				} else if (TextUtils.isEmpty(entity.getArtUri())) {
					throw new ResourceNotFoundException("Track has no art uri:" + uri);
				} else if (entity.getArtUri().startsWith("http")) {
					return this.loadRemoteImage(entity.getArtUri(), width, height);
				} else {
					return this.decodeLocalImage(entity.getArtUri(), width, height);
				}
			}
		}
	}

	public final IFetch<BitmapFetchResult> decodeLocalImage(String path, int width, int height) throws ResourceNotFoundException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes the whole file at full size with default options; decodeFile returns null for a
		// missing or undecodable file.
		Bitmap bitmap = BitmapFactory.decodeFile((new File(path)).getAbsolutePath(), options);
		if (bitmap == null) {
			throw new ResourceNotFoundException("Can not decode image,uri:" + path);
		} else {
			// ThumbnailUtils centre-crops and scales the bitmap to exactly width by height.
			Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, width, height);
			// The full-size bitmap is recycled once the thumbnail is built from it, unless the
			// thumbnail is that same bitmap.
			if (thumbnail != bitmap) {
				bitmap.recycle();
			}
			return new LocalImageFetch(this, thumbnail);
		}
	}

	@Override
	public void onRelease() {
		super.onRelease();
		// Stopping the queue ends its dispatcher threads.
		this.requestQueue.stop();
	}

	public final String stripPlaylistPrefix(String path) {
		// Removes every occurrence of each segment, not only a leading one, applying the
		// replacements in this fixed order; "/playlist/search/q" becomes "/q".
		return path.replace("/playlist/1", "").replace("/playlist/2", "").replace("/playlist/5", "").replace("/playlist/0", "").replace("/playlist/4", "").replace("/playlist/3", "").replace("/playlist/search", "");
	}
}
