/*
 * Holds the response of a user-data creation call as a list of tracks. Each Track nests images, a
 * Source with optional Spotify and Youtube references, tags, a reason and scenario numbers.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

import java.util.ArrayList;

/**
 * Extending ArrayList lets a top-level JSON array be read straight into this type, with each
 * element becoming a Track.
 */
public class SCreateUserDataResponseDTO extends ArrayList<SCreateUserDataResponseDTO.Track> {
    public class Track {
        public String songid;
        public String name;
        public String artist;
        public String album;
        public boolean hot;
        public int eq;
        public Image[] images;
        public Source sources;
        public String[] tags;
        public String reason;
        public int[] scenarios;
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
        /**
         * Unlike Spotify.duration, which is an int, this duration is kept as a String, so no
         * numeric conversion happens here.
         */
        public String duration;
    }

}
