/*
 * Holds two ordinal-to-case tables: TRepeatMode, with ONE 1 and ALL 2, and TLikeState, with LIKE
 * 1, DISLIKE 2 and NONE 3.
 */
package unnamed;

import com.dalranix.audioplayer.controller.player.TRepeatMode;
import com.dalranix.audioplayer.model.database.TLikeState;

public class RepeatLikeSwitchMap {
    public static final int[] $SwitchMap$com$ryan$audioplayer$controller$player$TRepeatMode = new int[TRepeatMode.values().length];
    /**
     * A blank final that the static block must assign exactly once, after the repeat-mode entries
     * are filled.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$model$database$TLikeState;

    static {
        // Repeat modes other than ONE and ALL keep 0.
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$TRepeatMode[TRepeatMode.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$TRepeatMode[TRepeatMode.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ryan$audioplayer$model$database$TLikeState = new int[TLikeState.values().length];
        // A NoSuchFieldError here leaves only that like-state slot at 0.
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TLikeState[TLikeState.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TLikeState[TLikeState.DISLIKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TLikeState[TLikeState.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
