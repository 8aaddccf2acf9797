package com.dalranix.audioplayer.api.dto.spotify;

/**
 * An artist's top tracks: one list, no paging.
 */
public class STopTrackResponseDTO {
    public Track[] tracks;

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
}
