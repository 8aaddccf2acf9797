/*
 * Holds one page of a playlist's entries: the top-level fields give the paging position and
 * overall count, and each TrackWithInfo wraps a Track with who added it and when. Track links to
 * its Album and Artists, which share External_Urls and Image; Owner has the same shape as AddedBy.
 */
package com.dalranix.audioplayer.api.dto.spotify;

public class SGetPlaylistTrackResponseDTO {
    public String href;
    public int limit;
    public String next;
    /**
     * With offset 100, limit 100 and total 230, this is the second page: items holds up to 100
     * entries and a third page of 30 remains.
     */
    public int offset;
    public String previous;
    public int total;
    public TrackWithInfo[] items;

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
        public String href;
        public String id;
        public String name;
        public String type;
        public String uri;
    }

    public class External_Ids {
        public String isrc;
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

    public class Track {
        public Album album;
        public Artist[] artists;
        public int disc_number;
        /**
         * Length in milliseconds, e.g. 215000 is 3 minutes 35 seconds.
         */
        public int duration_ms;
        public boolean explicit;
        public External_Ids external_ids;
        public External_Urls external_urls;
        public String href;
        public String id;
        public boolean is_playable;
        public String name;
        public int popularity;
        public String preview_url;
        public int track_number;
        public String type;
        public String uri;
    }

    public class Owner {
        public External_Urls external_urls;
        public String href;
        public String id;
        public String type;
        public String uri;
    }

    public class AddedBy {
        public External_Urls external_urls;
        public String href;
        public String id;
        public String type;
        public String uri;
    }

    public class TrackWithInfo {
        /**
         * Kept as raw timestamp text; no date conversion happens here.
         */
        public String added_at;
        public AddedBy added_by;
        public boolean is_local;
        public Track track;
    }

}
