/*
 * Holds one track's details: its Album with images, its Artists, the markets it is offered in,
 * disc and track numbers, length in milliseconds, identifiers, external links and preview_url.
 * Artist and Album both reuse External_Urls.
 */
package com.dalranix.audioplayer.api.dto.spotify;

public class SGetTrackStreamUrlResponseDTO {
    public Album album;
    public Artist[] artists;
    public String[] available_markets;
    public int disc_number;
    public int duration_ms;
    public External_ids external_ids;
    public External_Urls external_urls;
    public String href;
    public String id;
    public String name;
    public int popularity;
    /**
     * Holds the preview link as text; a reply that sends none leaves it null.
     */
    public String preview_url;
    public int track_number;
    public String type;
    public String uri;

    public class External_ids {
        /**
         * The track's international recording code, kept as text.
         */
        public String isrc;
    }

    public class Artist {
        public External_Urls external_urls;
        public String href;
        public String id;
        public String name;
        public String type;
        public String uri;
    }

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
        public External_Urls external_urls;
        public String href;
        public String id;
        public Image[] images;
        public String name;
        public String type;
        public String uri;
    }

}
