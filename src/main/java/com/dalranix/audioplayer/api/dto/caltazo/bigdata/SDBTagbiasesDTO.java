/*
 * Records a bias value a user gave one tag, wrapped as a single Tag entry together with the user's
 * identity and a timestamp.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBTagbiasesDTO {
    public Tag[] tags;
    public long timestamp;
    public String uuid;
    public String email;

    public SDBTagbiasesDTO(String tag, int bias, String uuid, String email, long timestamp) {
        this.uuid = uuid;
        this.email = email;
        this.timestamp = timestamp;
        this.tags = new Tag[1];
        this.tags[0] = new Tag(tag, bias);
    }

    public class Tag {
        public String tag;
        public int bias;

        public Tag(String tag, int bias) {
            this.tag = tag;
            this.bias = bias;
        }
    }
}
