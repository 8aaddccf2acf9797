/*
 * Lookup table from the ordinal of each TMusicPlatform constant to a fixed case number, so a
 * switch over the platform can index this array. LOCAL, YOUTUBE, SPOTIFY, REMOTE,
 * REMOTE_NOT_ACCESSIBLE and NONE map to 1 through 6 in that order, and any other constant keeps
 * the array default of 0.
 */
package unnamed;

import com.dalranix.audioplayer.model.database.TMusicPlatform;

public class MusicPlatformSwitchMap2 {
    /**
     * The array is sized from values().length when the class loads, so it has a slot for every
     * constant present at run time.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform = new int[TMusicPlatform.values().length];

    static {
        // Each write sits in its own try. A constant absent at run time raises NoSuchFieldError,
        // which is swallowed so the remaining entries still load while that slot stays 0.
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.YOUTUBE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.SPOTIFY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.REMOTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.REMOTE_NOT_ACCESSIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
