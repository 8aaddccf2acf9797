/*
 * Builds a payload holding one workday alarm for a user. The constructor wraps the time and the
 * workday flag in a one-element Alarm array and stamps it with the workday type string from
 * TAlarmsAttribute.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBAlarmsWorkdayDTO {

    public String uuid;
    public String email;
    public long timestamp;
    public Alarm[] alarms; // max length : 1

    public SDBAlarmsWorkdayDTO(String time, boolean workday, String uuid, String email, long timestamp) {
        this.uuid = uuid;
        this.email = email;
        this.timestamp = timestamp;
        this.alarms = new Alarm[1];
        this.alarms[0] = new Alarm(time, workday);
    }

    public class Alarm {
        public String time;
        public String type;
        public boolean workday;

        public Alarm(String time, boolean workday) {
            this.time = time;
            // The type comes from the enum rather than the caller, so every Alarm built here
            // reports the workday kind.
            this.type = TAlarmsAttribute.WORKDAY.getType();
            this.workday = workday;
        }
    }

}
