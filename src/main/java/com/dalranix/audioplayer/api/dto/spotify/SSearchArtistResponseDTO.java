/*
 * Holds artist search matches: artists wraps a SearchResult with paging fields, an overall count
 * and Artist items. Each Artist carries followers, genres, images and popularity.
 */
package com.dalranix.audioplayer.api.dto.spotify;

public class SSearchArtistResponseDTO {
    public SearchResult artists;

    public class FollowerInfo {
        public String href;
        public int total;
    }

    public class External_Urls {
        public String spotify;
    }

    public class Image {
        public String url;
        public int height;
        public int width;
    }

    public class Artist {
        public External_Urls external_urls;
        public FollowerInfo followers;
        /**
         * Genres arrive as plain strings, not as objects.
         */
        public String[] genres;
        public String href;
        public String id;
        public Image[] images;
        public String name;
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        public int popularity;
        public String type;
        public String uri;
    }

    public class SearchResult {
        public String href;
        public int limit;
        public String next;
        public int offset;
        public String previous;
        public int total;
        public Artist[] items;
    }

}
