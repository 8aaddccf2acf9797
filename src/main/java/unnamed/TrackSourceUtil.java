package unnamed;

import com.dalranix.audioplayer.model.database.TMusicPlatform;

/**
 * Reads a shared item's resource URL. A YouTube or Spotify track is shared as
 * R.string.share_music_uriFormat makes it ("youtube://" + source id); any other URL is a stream
 * of the sharing device (REMOTE).
 */
public class TrackSourceUtil {
    public static final String SCHEME_SEPARATOR = "://";

    public static TMusicPlatform getPlatform(String url) {
        for (TMusicPlatform platform : new TMusicPlatform[] {TMusicPlatform.YOUTUBE, TMusicPlatform.SPOTIFY}) {
            if (url.startsWith(platform.name().toLowerCase() + SCHEME_SEPARATOR)) {
                return platform;
            }
        }
        return TMusicPlatform.REMOTE;
    }

    public static String getSourceId(String url) {
        return url.substring(url.indexOf(SCHEME_SEPARATOR) + SCHEME_SEPARATOR.length());
    }
}
