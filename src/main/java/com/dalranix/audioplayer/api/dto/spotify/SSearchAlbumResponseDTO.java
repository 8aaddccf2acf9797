/*
 * Holds album search matches: albums wraps an AlbumPage with paging fields, an overall count and
 * Album items, each with images, markets and a link.
 */
package com.dalranix.audioplayer.api.dto.spotify;

public class SSearchAlbumResponseDTO {
    public AlbumPage albums;

    public class External_Urls {
        public String spotify;
    }

    public class Image {
        public String url;
        public int height;
        public int width;
    }

    public class Album {
        public String album_type;
        /**
         * Market codes are kept as plain strings; an empty array in the reply stays an empty
         * array.
         */
        public String[] available_markets;
        public External_Urls external_urls;
        public String href;
        public String id;
        public Image[] images;
        public String name;
        public String type;
        public String uri;
    }

    public class AlbumPage {
        public String href;
        public int limit;
        public String next;
        public int offset;
        public String previous;
        public int total;
        public Album[] items;
    }

}
