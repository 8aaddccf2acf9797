/*
 * Builds a payload holding one weekday-based alarm for a user. The constructor wraps the time and
 * weekday numbers in a one-element Alarm array and stamps it with the weekdays type string from
 * TAlarmsAttribute.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBAlarmsWeekdayDTO {

    public String uuid;
    public String email;
    public long timestamp;
    public Alarm[] alarms; // max length : 1

    public SDBAlarmsWeekdayDTO(String time, int[] weekdays, String uuid, String email, long timestamp) {
        this.uuid = uuid;
        this.email = email;
        this.timestamp = timestamp;
        this.alarms = new Alarm[1];
        this.alarms[0] = new Alarm(time, weekdays);
    }

    public class Alarm {
        public String time;
        public String type;
        public int[] weekdays;

        public Alarm(String time, int[] weekdays) {
            this.time = time;
            // The weekdays array is stored by reference, so later changes by the caller show up in
            // this payload.
            this.weekdays = weekdays;
            this.type = TAlarmsAttribute.WEEKDAYS.getType();
        }
    }

}
