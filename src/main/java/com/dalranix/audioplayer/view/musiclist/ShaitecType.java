/*
 * Lists the playlist categories with their integer codes. identify maps a code read from fragment
 * arguments back to a constant.
 */
package com.dalranix.audioplayer.view.musiclist;

public enum ShaitecType {

    DECIBEL(0x01),
    GuessMusic(0x02),
    HotMusic(0x03),
    LookMore(0x04),
    SCENARIO(0x05),
    MOOD(0x06),
    CAMPAIGN(0x07),
    SINGER(0x08),
    GENRE(0x09),
    RADIO(10),
    FOCUS(11),
    TOPIC(12),
    NEWHITS(13),
    MOODSTATIONS(14),
    GENRESTATIONS(15),
    NEWSONG(16),
    CHARTS(17),
    FEATUREDTODAY(18),
    STARRECOMMEND(19),
    ABOUTLOVE(20),
    RELAX(21),
    KTV(22),
    SPORT(23),
    PARTY(24),
    GOTOWORK(25),
    CONCENTRATE(26),
    TIMEMACHINE(27),
    TVMOVIE(28),
    COVERSONG(29),
    CONCERT(30),
    SONGSTYLE(31),
    FAMILY(32),



    /**
     * identify returns NON when no code matches, for example the -254 default that onCreate uses.
     */
    NON(0xffffffff);

    public int value;

    ShaitecType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant in declared order. All codes are distinct, so at most one can match.
     */
    public static ShaitecType identify(int targetValue) {

        for (ShaitecType type: values())
            if (type.getValue() == targetValue)
                return type;

        return NON;
    }
}
