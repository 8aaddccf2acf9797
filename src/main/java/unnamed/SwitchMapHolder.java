/*
 * Maps ordinals of TLikeState and TMusicPlatform to fixed case numbers starting at 1, in static
 * arrays indexed by ordinal; a slot left at 0 has no case. Each assignment sits in its own try.
 * That way a constant missing at run time throws NoSuchFieldError, which only leaves its slot at 0
 * instead of failing class initialization.
 */
package unnamed;

import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

public class SwitchMapHolder {

    /**
     * Sized from values().length, so every ordinal present at run time has a slot.
     */
    public static final int[] likeStateSwitchMap = new int[TLikeState.values().length];
    public static final int[] musicPlatformSwitchMap;

    static {
        try {

            likeStateSwitchMap[TLikeState.NONE.ordinal()] = 1;

        } catch (NoSuchFieldError e) {
            // empty
        }
        try {

            likeStateSwitchMap[TLikeState.LIKE.ordinal()] = 2;

        } catch (NoSuchFieldError e) {
            // empty
        }
        try {

            likeStateSwitchMap[TLikeState.DISLIKE.ordinal()] = 3;

        } catch (NoSuchFieldError e) {
            // empty
        }
        // Example: musicPlatformSwitchMap[SPOTIFY.ordinal()] holds 2, whatever that ordinal is, so
        // case numbers do not depend on enum order.
        musicPlatformSwitchMap = new int[TMusicPlatform.values().length];
        try {

            musicPlatformSwitchMap[TMusicPlatform.YOUTUBE.ordinal()] = 1;

        } catch (NoSuchFieldError e) {
            // empty
        }
        try {

            musicPlatformSwitchMap[TMusicPlatform.SPOTIFY.ordinal()] = 2;

        } catch (NoSuchFieldError e) {
            // empty
        }
        try {

            musicPlatformSwitchMap[TMusicPlatform.RADIOYOUTUBE.ordinal()] = 3;

        } catch (NoSuchFieldError e) {
            // empty
        }
        try {

            musicPlatformSwitchMap[TMusicPlatform.LOCAL.ordinal()] = 4;

        } catch (NoSuchFieldError e) {
            // empty
        }
        try {

            musicPlatformSwitchMap[TMusicPlatform.REMOTE.ordinal()] = 5;

        } catch (NoSuchFieldError e) {
            // empty
        }
        try {

            musicPlatformSwitchMap[TMusicPlatform.NONE.ordinal()] = 6;

        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
