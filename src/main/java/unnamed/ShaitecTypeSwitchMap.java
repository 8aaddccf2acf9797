/*
 * A lookup table that maps ShaitecType ordinals to case numbers 1 to 8. It is filled in the static
 * initializer, and any ordinal without an assignment reads as 0.
 */
package unnamed;

import com.dalranix.audioplayer.view.musiclist.ShaitecType;

/**
 * This class aggregates all switch maps from generated enum switch code.
 */
public class ShaitecTypeSwitchMap {
    /**
     * The table is sized from values() when the class initializes, so it has one slot for each
     * constant the enum has at run time.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType = new int[ShaitecType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time leaves its slot at 0
        // without skipping the rest.
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SINGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GENRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.CAMPAIGN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.MOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbering follows the order of assignment, so HotMusic is 5 and GuessMusic is 6
            // whatever their ordinals are.
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.HotMusic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GuessMusic.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SCENARIO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // LookMore gets the last number, 8. Any later constant keeps 0.
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.LookMore.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
