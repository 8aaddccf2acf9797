/*
 * Holds one page of playlist search matches: each PlaylistItem has an ID object and a Snippet with
 * title, description, channel and Thumbnails. The page tokens and pageInfo describe paging.
 */
package com.dalranix.audioplayer.api.dto.youtube;

import com.google.gson.annotations.SerializedName;

public class SSearchPlaylistResponseDTO {
    public String kind;
    public String etag;
    public String nextPageToken;
    public String prevPageToken;
    public PageInfo pageInfo;
    public String regionCode;
    public PlaylistItem[] items;

    public class Image {
        public String url;
        public int width;
        public int height;
    }

    public class Thumbnails {
        /**
         * default is a Java keyword, hence defaultImage.
         */
        @SerializedName("default")
        public Image defaultImage;
        public Image medium;
        public Image high;

    }

    public class Snippet {
        public String publishedAt;
        public String channelId;
        public String title;
        public String description;
        public Thumbnails thumbnails;
        public String channelTitle;
        public String liveBroadcastContent;
    }

    /**
     * In search results id is an object, not a string: kind tells the type of match and playlistId
     * carries the playlist's own id.
     */
    public class ID {
        public String kind;
        public String playlistId;
    }

    public class PlaylistItem {
        public String kind;
        public String etag;
        public ID id;
        public Snippet snippet;
    }

    public class PageInfo {
        public int totalResults;
        public int resultsPerPage;
    }
}
