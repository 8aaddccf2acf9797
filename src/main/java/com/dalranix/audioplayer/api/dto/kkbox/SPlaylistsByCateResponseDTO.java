/*
 * Holds a group's id, title and images together with one page of its playlists. Playlist nests the
 * page's entries (Data), the overall count (Summary) and the paging position (Paging). Each entry
 * carries an Owner, and Image is reused at all three levels.
 */
package com.dalranix.audioplayer.api.dto.kkbox;

import java.util.Date;

public class SPlaylistsByCateResponseDTO {
    public String id;
    public String title;
    public Image[] images;
    public Playlist playlists;

    public class Image {
        public String url;
        public int height;
        public int width;
    }

    public class Playlist {
        public Data[] data;
        public Summary summary;
        public Paging paging;
    }

    public class Data {
        public String id;
        public String title;
        public String description;
        public String url;
        /**
         * Typed as Date, so the text in the reply has to be converted when parsed rather than kept
         * as a string.
         */
        public Date updated_at;
        public Owner owner;
        public Image[] images;
    }

    public class Paging {
        public String previous;
        public String next;
        public int limit;
        public int offset;
    }

    public class Summary {
        public int total;
    }

    public class Owner {
        public String id;
        public String name;
        public String description;
        public String url;
        public Image[] images;
    }

}
