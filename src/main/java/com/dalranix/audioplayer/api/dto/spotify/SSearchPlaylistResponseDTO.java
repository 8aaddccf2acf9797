/*
 * Holds playlist search matches: playlists wraps a PlaylistPage of paging fields, an overall count
 * and Playlist items. Each item has the same shape as in the personal playlist reply, with an
 * owner, images and a Tracks count.
 */
package com.dalranix.audioplayer.api.dto.spotify;

import com.google.gson.annotations.SerializedName;

public class SSearchPlaylistResponseDTO {
    public PlaylistPage playlists;

    public class External_Urls {
        public String spotify;
    }

    public class Image {
        public String url;
        public int height;
        public int width;
    }

    public class Owner {
        public External_Urls external_urls;
        public String href;
        public String id;
        public String type;
        public String uri;
    }

    public class Tracks {
        public String href;
        public int total;
    }

    public class Playlist {
        public boolean collaborative;
        public External_Urls external_urls;
        public String href;
        public String id;
        public Image[] images;
        public String name;
        public Owner owner;
        /**
         * public is a Java keyword, so SerializedName maps that key onto isPublic.
         */
        @SerializedName("public")
        public boolean isPublic;
        public String snapshot_id;
        public Tracks tracks;
        public String type;
        public String uri;
    }

    public class PlaylistPage {
        public String href;
        public int limit;
        public String next;
        public int offset;
        public String previous;
        /**
         * Counts all matches, not the items on this page: offset 40, limit 20 and total 45 give 5
         * items.
         */
        public int total;
        public Playlist[] items;
    }

}
