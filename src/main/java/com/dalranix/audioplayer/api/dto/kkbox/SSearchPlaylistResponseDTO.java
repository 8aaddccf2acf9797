/*
 * Holds one page of track matches: Data lists the tracks, Summary gives the overall match count
 * and Paging gives this page's position. Each track points to its Album, which points to its
 * Artist, and both carry Image lists.
 */
package com.dalranix.audioplayer.api.dto.kkbox;

import java.util.Date;

public class SSearchPlaylistResponseDTO {
    public Data[] data;
    public Summary summary;
    public Paging paging;

    public class Data {
        public String id;
        public String name;
        public String url;
        public int track_number;
        public Album album;
        public boolean explicitness;
        /**
         * Boxed Double, so a reply without a duration leaves it null instead of 0.
         */
        public Double duration;
        public String[] available_territories;
    }

    public class Image {
        public String url;
        public int height;
        public int width;
    }

    public class Album {
        public String id;
        public String name;
        public String url;
        public String explicitness;
        public Image[] images;
        public Date release_date;
        public String[] available_territories;
        public Artist artist;
    }

    public class Summary {
        public int total;
    }
    public class Paging {
        public String previous;
        public String next;
        public int limit;
        public int offset;
    }

    public class Artist {
        public String id;
        public String name;
        public String url;
        public Image[] images;
    }

}
