/*
 * Holds one page of playlists: items lists each PlaylistItem with its id and a Snippet of title,
 * description, channel and Thumbnails. nextPageToken and prevPageToken mark the neighbouring
 * pages, and pageInfo gives the counts.
 */
package com.dalranix.audioplayer.api.dto.youtube;

import com.google.gson.annotations.SerializedName;

public class SGetPersonalPlaylistResponseDTO {
    public String kind;
    public String etag;
    /**
     * Null on the last page; otherwise it is passed back as the page token to fetch the next page.
     */
    public String nextPageToken;
    public String prevPageToken;
    public PageInfo pageInfo;
    public PlaylistItem[] items;
    public String regionCode;

    public class Image {
        public String url;
        public int width;
        public int height;
    }

    public class Thumbnails {
        /**
         * default is a Java keyword, so the key is read into defaultImage.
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

    public class PlaylistItem {
        public String kind;
        public String etag;
        public String id;
        public Snippet snippet;
    }

    public class PageInfo {
        public int totalResults;
        public int resultsPerPage;
    }

}
