/*
 * Enumerates big-data attributes, each carrying a fixed numeric type code; the codes fall into a
 * 100s group and a 200s group.
 */
package com.dalranix.audioplayer.model.database;

public enum TBigDataAttribute {
    MYLISTSCREATE(101),
    MYLISTSUPDATE(102),
    DURATIONS(201),
    POSITIONS(202),
    SONGBIASES(203),
    TAGBIASES(204),
    ALARMS(205),
    RECOMLISTFEEDBACK(206)
    ;

    public int type;

    TBigDataAttribute(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
