package com.dalranix.audioplayer.api.dto.spotify;

public class SGetAlbumTrackResponseDTO {
    public String album_type;
    public Artist[] artists;
    public Copyright[] copyrights;
    public External_Ids external_ids;
    public External_Urls external_urls;
    public Genre[] genres;
    public String href;
    public String id;
    public Image[] images;
    public String name;
    public String release_date;
    /**
     * release_date is kept as text, and its precision tells whether it holds a year, a month or a
     * full day, e.g. "1981" with precision "year".
     */
    public String release_date_precision;
    public int popularity;
    public String uri;
    public String type;
    public TrackPage tracks;

    public class External_Urls {
        public String spotify;
    }

    public class External_Ids {
        public String upc;
    }

    public class Image {
        public String url;
        public int height;
        public int width;
    }

    public class Genre {
    }

    public class Copyright {
        public String text;
        public String type;
    }

    public class Artist {
        public External_Urls external_urls;
        public String href;
        public String id;
        public String name;
        public String type;
        public String uri;
    }

    public class Track {
        public Artist[] artists;
        public int disc_number;
        public int duration_ms;
        public boolean explicit;
        public External_Urls external_urls;
        public String href;
        public String id;
        public boolean is_playable;
        public String name;
        public String preview_url;
        public int track_number;
        public String type;
        public String uri;
    }

    public class TrackPage {
        public String href;
        /**
         * offset and limit place this page: with offset 0, limit 50 and total 62, items holds 50
         * tracks and next leads to the remaining 12.
         */
        public int limit;
        public String next;
        public int offset;
        public String previous;
        public int total;
        public Track[] items;
    }

}
