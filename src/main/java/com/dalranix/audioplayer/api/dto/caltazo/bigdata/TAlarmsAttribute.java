/*
 * Lists the three alarm kinds, each with the lowercase string the alarm payloads store in their
 * type field.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public enum TAlarmsAttribute {
    WORKDAY("workday"), WEEKDAYS("weekdays"), CUSTOM("custom");

    public String type;

    TAlarmsAttribute(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
