/*
 * Maps each ShaitecType constant's ordinal to a fixed case number from 1 to 7, so a switch can
 * look up its case through this table rather than through the ordinals themselves.
 */
package unnamed;

import com.dalranix.audioplayer.view.musiclist.ShaitecType;

public class ShaitecTypeSwitchMap3 {
    /**
     * Sized to the enum's constant count; an ordinal with no entry keeps 0.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType = new int[ShaitecType.values().length];

    static {
        // Each assignment has its own try, so a constant that is absent from the enum at runtime
        // raises NoSuchFieldError and leaves only its own slot at 0; SCENARIO maps to 3 whatever
        // its ordinal.
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GuessMusic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.HotMusic.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SCENARIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.MOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.CAMPAIGN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SINGER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GENRE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
