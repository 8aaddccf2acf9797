/*
 * Builds a payload holding one custom alarm for a user. The constructor wraps the given time in a
 * one-element Alarm array and stamps it with the custom type string.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBAlarmsCustomDTO {

    public String uuid;
    public String email;
    public long timestamp;
    public Alarm[] alarms; // max length : 1

    public SDBAlarmsCustomDTO(String time, String uuid, String email, long timestamp) {
        this.uuid = uuid;
        this.email = email;
        this.timestamp = timestamp;
        // The array is always sized to one, matching the single alarm this payload carries.
        this.alarms = new Alarm[1];
        this.alarms[0] = new Alarm(time);
    }

    public class Alarm {
        public String time;
        public String type;

        public Alarm(String time) {
            this.time = time;
            this.type = TAlarmsAttribute.CUSTOM.getType();
        }
    }

}
