/*
 * Gives each listed TRecommendType constant a fixed case number from 1 to 29, stored in an int
 * array indexed by the constant's ordinal. The array is sized to the enum's current constant count
 * when the class loads. The static block then fills it in statement order. Each assignment sits in
 * its own NoSuchFieldError catch, so a constant missing from the enum at run time skips only its
 * own entry while the others still load. Slots for constants not named here keep the default 0,
 * which matches none of the case numbers.
 */
package unnamed;

import com.dalranix.audioplayer.api.caltazo.TRecommendType;

public class RecommendTypeSwitchMap {
    /**
     * Indexed by ordinal() and built from the live enum at load, so lookups stay right even if
     * constants are reordered. A lookup reads this array at index type.ordinal().
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType = new int[TRecommendType.values().length];

    static {
        try {
            // Example: if HOT has ordinal 0, entry [0] becomes 1. If HOT has ordinal 5, entry [5]
            // becomes 1 instead.
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.HOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GUESS_LIKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SCENARIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.MOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GENRE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SINGER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CAMPAIGN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.FOCUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.TOPIC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of these statements, not the enum's declaration order,
            // so NEWHITS is always 10 whatever its ordinal.
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.NEWHITS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.MOODSTATIONS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GENRESTATIONS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.NEWSONG.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CHARTS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.FEATUREDTODAY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.STARRECOMMEND.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.ABOUTLOVE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.RELAX.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.KTV.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SPORT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.PARTY.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GOTOWORK.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CONCENTRATE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.TIMEMACHINE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.TVMOVIE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.COVERSONG.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CONCERT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SONGSTYLE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // FAMILY gets 29, the highest number. Any constant of the enum not listed above stays
            // 0.
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.FAMILY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
    }
}
