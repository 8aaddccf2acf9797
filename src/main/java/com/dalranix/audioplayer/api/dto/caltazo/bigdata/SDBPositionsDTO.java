/*
 * Builds a payload reporting one location for a user. The constructor puts the timestamp and
 * coordinate array into a single Position entry.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBPositionsDTO {
    public String uuid;
    public String email;
    public Position[] positions; // max length : 1

    public SDBPositionsDTO(long timestamp, double[] latlng, String uuid, String email) {
        this.uuid = uuid;
        this.email = email;
        this.positions = new Position[1];
        this.positions[0] = new Position(timestamp, latlng);
    }

    public class Position {
        public long timestamp;
        /**
         * The constructor keeps the array exactly as passed, without inspecting its length or
         * values.
         */
        public double[] latlng;

        public Position(long timestamp, double[] latlng) {
            this.timestamp = timestamp;
            this.latlng = latlng;
        }
    }


}
