/*
 * Holds one account profile: display name, email, country, birthdate as text, product, follower
 * count, images and links.
 */
package com.dalranix.audioplayer.api.dto.spotify;

public class SProfileResponseDTO {
    public String birthdate;
    public String country;
    public String display_name;
    public String email;
    public ExternalUrls external_urls;
    public Followers followers;
    public String href;
    public String id;
    public Image[] images;
    /**
     * Plain text rather than an enum, so any value in the reply is kept as is.
     */
    public String product;
    public String uri;
    public String user;

    public class ExternalUrls {
        public String spotify;
    }

    public class Followers {
        public String href;
        /**
         * Holds the follower count.
         */
        public int total;
    }

    public class Image {
        public String url;
        public int height;
        public int width;
    }
}
