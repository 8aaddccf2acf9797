/*
 * Google user profile response: id, display name, gender, an array of typed emails, and an image
 * URL with a default flag. It also carries object type, etag and kind.
 */
package com.dalranix.audioplayer.api.dto.google;

public class SUserInfoResponseDTO {
    public class Email {
        public String value;
        public String type;
    }

    public class Image {
        public String url;
        public boolean isDefault;
    }

    public String id;
    public String displayName;
    public String gender;
    public Email[] emails;
    public String objectType;
    public String etag;
    public String kind;
    public Image image;
}
