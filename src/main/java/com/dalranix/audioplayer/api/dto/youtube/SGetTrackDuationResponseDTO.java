/*
 * Holds per-video details: each Track has an id and a ContentDetails whose duration is the play
 * length.
 */
package com.dalranix.audioplayer.api.dto.youtube;

public class SGetTrackDuationResponseDTO {
    public String kind;
    public String etag;
    public Track[] items;
    public PageInfo pageInfo;

    public class ContentDetails {
        /**
         * ISO 8601 text, e.g. PT3M35S is 3 minutes 35 seconds, or 215 seconds.
         */
        public String duration;
        public String dimension;
        public String definition;
        public String caption;
        public boolean licensedContent;
    }

    public class PageInfo {
        public int totalResults;
        public int resultsPerPage;
    }

    public class Track {
        public String kind;
        public String etag;
        public String id;
        public ContentDetails contentDetails;
    }

}
