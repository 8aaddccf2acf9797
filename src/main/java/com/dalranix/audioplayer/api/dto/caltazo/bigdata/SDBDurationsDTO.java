/*
 * Records how long one song was played, together with the user's identity, a timestamp and the ids
 * of the personal list and recommendation list it came from. The constructor builds a single Track
 * from songid and playDuration.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBDurationsDTO {
    public Track[] tracks;
    public long timestamp;
    public String uuid;
    public String email;
    public String mylistid;
    public String recomlistId;
    /**
     * name, artist, spotifyid and youtubeid are not set by the constructor and stay null until
     * assigned directly.
     */
    public String name;
    public String artist;
    public String spotifyid;
    public String youtubeid;

    /**
     * Argument order differs from field order: recomlistId comes second, songid and playDuration
     * sit in the middle, and uuid and email come last.
     */
    public SDBDurationsDTO(String mylistid, String recomlistId, long timestamp, String songid, long playDuration, String uuid, String email) {
        this.uuid = uuid;
        this.email = email;
        this.mylistid = mylistid;
        this.timestamp = timestamp;
        this.recomlistId = recomlistId;
        this.tracks = new Track[1];
        this.tracks[0] = new Track(songid, playDuration);
    }

    public class Track {
        public String songid;
        public long playDuration;

        public Track(String songid, long playDuration) {
            this.songid = songid;
            this.playDuration = playDuration;
        }
    }
}
