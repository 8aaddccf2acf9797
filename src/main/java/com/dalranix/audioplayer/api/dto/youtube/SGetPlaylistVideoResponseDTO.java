/*
 * Holds one page of a playlist's entries. Each VideoItem has its own id and a Snippet with the
 * title, thumbnails, the playlistId it belongs to, its position and a ResourceId naming the video.
 * The page tokens and pageInfo drive paging.
 */
package com.dalranix.audioplayer.api.dto.youtube;

import com.google.gson.annotations.SerializedName;

public class SGetPlaylistVideoResponseDTO {
    public String kind;
    public String etag;
    public String nextPageToken;
    public String prevPageToken;
    public PageInfo pageInfo;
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

    public class ResourceId {
        public String kind;
        public String videoId;
    }

    public class Snippet {
        public String publishedAt;
        public String channelId;
        public String title;
        public String description;
        public Thumbnails thumbnails;
        public String channelTitle;
        public String playlistId;
        /**
         * Zero-based: the first entry has position 0.
         */
        public int position;
        public ResourceId resourceId;
    }

    public class VideoItem {
        public String kind;
        public String etag;
        /**
         * This id names the playlist entry; the video itself is snippet.resourceId.videoId.
         */
        public String id;
        public Snippet snippet;
    }
    public class PageInfo {
        public int totalResults;
        public int resultsPerPage;
    }

}
