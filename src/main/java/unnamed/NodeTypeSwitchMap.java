/*
 * Lookup table from ENodeType ordinal to a fixed case number, FOLDER 1, TRACK 2 and OTHERS 3, so a
 * switch can index the array by ordinal. Slots for any other constant stay 0.
 */
package unnamed;

import com.dalranix.audioplayer.controller.share.base.ENodeType;

public class NodeTypeSwitchMap {
    public static final int[] $SwitchMap$com$ryan$audioplayer$controller$share$base$ENodeType = new int[ENodeType.values().length];

    static {
        // Each NoSuchFieldError is swallowed, so a constant missing at run time only leaves its
        // slot at 0 and class initialisation still completes.
        try {
            $SwitchMap$com$ryan$audioplayer$controller$share$base$ENodeType[ENodeType.FOLDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$share$base$ENodeType[ENodeType.TRACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$share$base$ENodeType[ENodeType.OTHERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
