/*
 * Holds three lookup tables, one for each of three enums. Each table turns an enum constant's
 * ordinal into a small positive case number, so a switch can branch on a fixed int. Each table is
 * sized from its enum's values() count and filled in the static initializer. Every assignment sits
 * in its own try block that catches NoSuchFieldError. So a constant missing from the enum at run
 * time leaves its slot at 0, and the other slots still fill.
 */
package unnamed;

import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.event.UiEvent;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

/**
 * This class aggregates all switch maps from generated enum switch code.
 */
public class EnumSwitchMaps {
    /**
     * This is the UI event type table. Only the player-action constant gets a case number (1).
     * Every other ordinal reads as 0.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$event$UiEvent$Type = new int[UiEvent.Type.values().length];
    /**
     * This field is declared without an initializer and assigned once in the static block below.
     * Java allows this for a static final field.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform;
    /**
     * This is the largest table. It numbers recommendation types from 1 to 29 in the order they
     * are assigned below.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType;

    static {
        // Each assignment has its own try, so one missing constant does not abort the assignments
        // after it.
        try {
            $SwitchMap$com$ryan$audioplayer$event$UiEvent$Type[UiEvent.Type.PLAYER_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The platform table maps YOUTUBE to 1, SPOTIFY to 2, LOCAL to 3 and REMOTE to 4. Any
        // other platform constant reads as 0.
        $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform = new int[TMusicPlatform.values().length];
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.YOUTUBE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.SPOTIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.LOCAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.REMOTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is sized from values() when the class initializes, so it has one slot for each
        // recommendation type that exists then. A constant's ordinal is its index into the table.
        $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType = new int[TRecommendType.values().length];
        try {
            // Numbering follows the order of assignment, not the order the enum declares its
            // constants. A case value of 1 means CAMPAIGN, whatever CAMPAIGN's ordinal is.
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CAMPAIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GENRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.HOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.MOOD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SINGER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SCENARIO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GUESS_LIKE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.FOCUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.TOPIC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // The station, chart and theme entries continue the same sequence. The numbers run in
            // order with no gaps up to 29.
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.MOODSTATIONS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GENRESTATIONS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.NEWSONG.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CHARTS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.FEATUREDTODAY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.STARRECOMMEND.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.ABOUTLOVE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.RELAX.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.KTV.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SPORT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.PARTY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.GOTOWORK.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CONCENTRATE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.TIMEMACHINE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.TVMOVIE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.COVERSONG.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.CONCERT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.SONGSTYLE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.FAMILY.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last entry. Any constant the enum has beyond these 29 keeps the default
            // 0 in its slot.
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TRecommendType[TRecommendType.NEWHITS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
    }
}
