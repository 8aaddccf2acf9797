/*
 * Describes one search result track as a single object, not a list: its ids, names, eq value,
 * images, and Spotify and Youtube sources.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class STrackSearchResponseDTO {

    public String songid;
    public String name;
    public String artist;
    public String album;
    public int eq;
    public Image[] images;
    public Sources sources;

    public class Image {
        public String url;
        public int width;
        public int height;
    }

    /**
     * Same shape as Source in the other responses, but named Sources here.
     */
    public class Sources {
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
