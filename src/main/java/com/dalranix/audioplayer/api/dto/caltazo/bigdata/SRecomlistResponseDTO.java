/*
 * Holds recommended playlists as a list of SPlaylist entries. Each playlist carries an id, name,
 * time ranges, images and Track entries, and each track nests images and Spotify and Youtube
 * sources.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

import java.util.ArrayList;

public class SRecomlistResponseDTO extends ArrayList<SRecomlistResponseDTO.SPlaylist> {

    public class SPlaylist {
        public String recomlistid;
        public String name;
        /**
         * Initialised to an empty array, so a playlist built with new has non-null timeranges.
         */
        public String[] timeranges = new String[0];
        public Image[] images;
        public Track[] tracks;
    }

    public class Track {
        public String songid;
        public String name;
        public String artist;
        public String album;
        /**
         * eq is a primitive int, so a missing value reads as 0 rather than null.
         */
        public int eq;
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
