/*
 * Holds two static tables that turn an enum constant's ordinal into a fixed case number, one for
 * TRecommendType and one for TEqualizerPreset. Both are filled once in the static initializer when
 * the class is first loaded, and a switch can then index a table with constant.ordinal() and
 * branch on the stored number rather than on the ordinal itself.
 */
package unnamed;

import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

/**
 * Ordinal lookup tables for switches over TRecommendType and TEqualizerPreset.
 */
public class EnumSwitchMappings {

    /**
     * Sized to the enum's constant count at run time; a constant not listed below keeps the
     * default 0, so it matches none of the case numbers 1 to 7.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType = new int[TRecommendType.values().length];
    public static final int[] $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset;

    static {
        // Each store sits in its own try so that, if a named constant is missing from the enum at
        // run time, only that entry is skipped and the rest still load.
        try {
            // Example: if GUESS_LIKE had ordinal 3, index 3 would hold 1.
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GUESS_LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SCENARIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.MOOD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GENRE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SINGER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CAMPAIGN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.HOT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Filled the same way: the seven presets get 1 through 7 in the order listed, whatever
        // their ordinals are.
        $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset = new int[TEqualizerPreset.values().length];
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset[TEqualizerPreset.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset[TEqualizerPreset.CLASSICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset[TEqualizerPreset.DANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset[TEqualizerPreset.POP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset[TEqualizerPreset.ROCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset[TEqualizerPreset.OPERA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$controller$player$renderer$TEqualizerPreset[TEqualizerPreset.JAZZ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

}
