/*
 * Type codes for temporary JSON records, plus helpers that derive integer keys from tag strings by
 * hashing them.
 */
package com.dalranix.audioplayer.model.database;

public enum TJsonTempType {
    NONE(-1),
    USER_INFO(4),
    GOING(1),
    ON_DUTY(2),
    AT_HOME(3),
    HOT(9),
    GUESS(10),
    FIRST_TRACKS(11),
    TAGS(100),
    HOT_TAGS(1000),
    SCENARIO_TAGS(1001),
    HINT_TAGS(1002);

    public int value;

    TJsonTempType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static int getTagValue(String tag) {
        return tag.hashCode();
    }

    public static int getHintTagValue(String type, String tag) {
        // The enum concatenates as its name, so this hashes "HINT_TAGS" followed by type and tag.
        return (HINT_TAGS + type + tag).hashCode();
    }
}
