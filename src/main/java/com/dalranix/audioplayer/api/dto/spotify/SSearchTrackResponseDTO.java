package com.dalranix.audioplayer.api.dto.spotify;

public class SSearchTrackResponseDTO {
    /**
     * Results sit under the tracks key of a search with type=track.
     */
    public TrackPage tracks;

    public class Image {
        public String url;
    }

    public class Artist {
        public String name;
    }

    public class Album {
        public String name;
        public Image[] images;
    }

    public class Track {
        public Album album;
        public Artist[] artists;
        /**
         * In milliseconds.
         */
        public int duration_ms;
        public String id;
        public String name;
    }

    /**
     * next is the URL of the following page and null on the last.
     */
    public class TrackPage {
        public String next;
        public Track[] items;
    }
}
