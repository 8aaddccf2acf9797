/*
 * Builds a lookup table that turns a ShaitecType constant into a small case number for switch
 * statements over that enum. Each listed constant's slot, found by its ordinal, receives a fixed
 * number from 1 to 30 in the order the assignments appear. Every other slot stays 0. The table is
 * filled once, when the class is first initialized.
 */
package unnamed;

import com.dalranix.audioplayer.view.musiclist.ShaitecType;

// Maps ShaitecType ordinals to switch case indices.
public class ShaitecTypeSwitchMap2 {
    /**
     * The array is sized from ShaitecType.values().length at class initialization, so every
     * ordinal of the enum has a slot even if no assignment below covers it. Java zero-fills new
     * arrays, so 0 is what a reader sees for any unmapped constant.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType = new int[ShaitecType.values().length];

    static {
        // Each assignment sits in its own try block. If a constant is missing from the ShaitecType
        // present at run time, the resulting NoSuchFieldError is swallowed, that slot stays 0, and
        // the remaining assignments still run.
        try {
            // Example: if CAMPAIGN has ordinal 0, slot 0 becomes 1, so reading the array with
            // CAMPAIGN.ordinal() yields case 1.
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.CAMPAIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GENRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SINGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.MOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.FOCUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.TOPIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.NEWHITS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.MOODSTATIONS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GENRESTATIONS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The numbers are distinct across all thirty assignments, so each listed constant maps to
        // exactly one case.
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.NEWSONG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.CHARTS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.FEATUREDTODAY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.STARRECOMMEND.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.ABOUTLOVE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.RELAX.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.KTV.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SPORT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.PARTY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GOTOWORK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.CONCENTRATE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.TIMEMACHINE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.TVMOVIE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.COVERSONG.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.CONCERT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SONGSTYLE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.FAMILY.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        // Constant names are referenced exactly as declared in ShaitecType, mixed case included,
        // so HotMusic, GuessMusic and LookMore must keep those spellings for their slots to be
        // filled.
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.HotMusic.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.GuessMusic.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.SCENARIO.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        // LookMore gets the highest number, 30. A new ShaitecType constant without its own try
        // block here reads as 0.
        try {
            $SwitchMap$com$ryan$audioplayer$view$musiclist$ShaitecType[ShaitecType.LookMore.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
    }
}
