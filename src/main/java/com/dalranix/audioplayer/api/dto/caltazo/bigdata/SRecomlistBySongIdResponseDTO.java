/*
 * Holds the recommendations returned for given song ids as a list of Track entries. Each entry
 * nests images, Spotify and Youtube sources, tags and a reason.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

import java.util.ArrayList;

public class SRecomlistBySongIdResponseDTO extends ArrayList<SRecomlistBySongIdResponseDTO.Track> {
    /**
     * Compared with the Track in the user-data creation response, this one has no hot, eq or
     * scenarios fields.
     */
    public class Track {
        public String songid;
        public String name;
        public String artist;
        public String album;
        public Image[] images;
        public Source sources;
        public String[] tags;
        public String reason;
    }

    public class Image {
        public String url;
        public int width;
        public int height;
    }

    public class Source {
        public Spotify spotify;
        public Youtube youtube;
    }

    public class Spotify {
        public String id;
        public int duration;
    }

    public class Youtube {
        public String id;
        public String title;
        public String duration;
    }
}
