/*
 * Holds one page of playlists: the top-level fields give the paging position and overall count.
 * Each Playlist in items has its owner, images and link, plus a Tracks summary that carries only a
 * count and a link, not the tracks themselves.
 */
package com.dalranix.audioplayer.api.dto.spotify;

import com.google.gson.annotations.SerializedName;

public class SPersonalPlaylistResponseDTO {
    public String href;
    public Playlist[] items;
    public int limit;
    public String next;
    public int offset;
    public String previous;
    public int total;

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
         * public is a Java keyword, so SerializedName binds that key to isPublic.
         */
        @SerializedName("public")
        public boolean isPublic;
        public String snapshot_id;
        public Tracks tracks;
        public String type;
        public String uri;
    }
}
