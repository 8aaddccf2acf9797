/*
 * Maps the ordinals of three YouTubeInitializationResult constants to case numbers 1, 2 and 3 for
 * switch statements, and leaves every other ordinal at 0.
 */
package unnamed;

import com.google.android.youtube.player.YouTubeInitializationResult;

// Ordinal lookup table for switches over YouTubeInitializationResult.
public final class YouTubeInitResultMap {

    /**
     * Sized to the number of constants present when the class is initialised.
     */
    public static final int[] $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult = new int[YouTubeInitializationResult.values().length];

    static {
        // Each assignment has its own try, so a constant missing at runtime only leaves its entry
        // unset instead of failing class initialisation.
        try {
            $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult[YouTubeInitializationResult.SERVICE_MISSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult[YouTubeInitializationResult.SERVICE_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult[YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
