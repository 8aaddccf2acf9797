/*
 * Maps each TMusicPlatform ordinal to a fixed case number: REMOTE 1, LOCAL 2, YOUTUBE 3, SPOTIFY
 * 4.
 */
package unnamed;

import com.dalranix.audioplayer.model.database.TMusicPlatform;

public class MusicPlatformOrdinalMap {
    /**
     * Indexed by ordinal and sized from values(). A constant that is not assigned keeps 0.
     */
    public static final int[] ordinalMap = new int[TMusicPlatform.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            ordinalMap[TMusicPlatform.REMOTE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[TMusicPlatform.LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[TMusicPlatform.YOUTUBE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[TMusicPlatform.SPOTIFY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
