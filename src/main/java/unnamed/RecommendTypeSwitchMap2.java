/*
 * Table from TRecommendType ordinal to a case number, so a switch over the enum can go through an
 * int array. The numbers are GUESS_LIKE 1, SCENARIO 2, MOOD 3, GENRE 4, SINGER 5, CAMPAIGN 6 and
 * HOT 7.
 */
package unnamed;

import com.dalranix.audioplayer.api.caltazo.TRecommendType;

public class RecommendTypeSwitchMap2
{
    /**
     * The array is sized from values() at class initialisation, and any constant not listed keeps
     * slot 0, which no case number uses.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType = new int[TRecommendType.values().length];

    static {
        // Each assignment has its own catch, so a constant absent at run time skips only its own
        // slot. For example, a missing MOOD still leaves GENRE at 4.
        try {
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
    }
}
