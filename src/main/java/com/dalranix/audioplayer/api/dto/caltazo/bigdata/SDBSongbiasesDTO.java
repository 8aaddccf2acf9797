/*
 * Records a bias value a user gave a song within a recommendation list. The constructor builds a
 * single Track from songid, recomlistid and bias, plus a timestamp and user identity.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBSongbiasesDTO {
    public Track[] tracks;
    public long timestamp;
    public String uuid;
    public String email;
    /**
     * name, artist, spotifyid and youtubeid are not filled by the constructor and stay null unless
     * assigned directly.
     */
    public String name;
    public String artist;
    public String spotifyid;
    public String youtubeid;

    public SDBSongbiasesDTO(String songid, String recomlistid, int bias, long timestamp, String uuid, String email) {
        this.uuid = uuid;
        this.email = email;
        this.timestamp = timestamp;
        this.tracks = new Track[1];
        this.tracks[0] = new Track(songid, recomlistid, bias);
    }

    public class Track {
        public String songid;
        public String recomlistid;
        public int bias;

        public Track(String songid, String recomlistid, int bias) {
            this.songid = songid;
            this.recomlistid = recomlistid;
            this.bias = bias;
        }
    }
}
