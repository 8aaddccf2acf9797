/*
 * Holds one page of video search matches: each VideoItem has an ID object and a Snippet with
 * title, description, channel and Thumbnails. The page tokens and pageInfo describe paging.
 */
package com.dalranix.audioplayer.api.dto.youtube;

import com.google.gson.annotations.SerializedName;

public class SSearchVideoResponseDTO {
    public String kind;
    public String etag;
    public String nextPageToken;
    public String prevPageToken;
    public PageInfo pageInfo;
    public String regionCode;
    public VideoItem[] items;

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
        /**
         * Plain text such as "none", "live" or "upcoming", kept unparsed.
         */
        public String liveBroadcastContent;
    }

    /**
     * Here id is an object: kind tells the type of match and videoId carries the video's own id.
     */
    public class ID {
        public String kind;
        public String videoId;
    }

    public class VideoItem {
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
