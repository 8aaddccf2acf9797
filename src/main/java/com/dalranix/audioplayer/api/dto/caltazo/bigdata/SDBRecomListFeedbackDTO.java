/*
 * Carries one feedback event on a song within a recommendation list: the user's identity, a
 * timestamp, the list and song ids, and an integer irrelevant value, all set directly by the
 * constructor.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBRecomListFeedbackDTO {
    public String uuid;
    public String email;
    public long timestamp;
    public String recomlistid;
    public String songid;
    public int irrelevant;

    public SDBRecomListFeedbackDTO(String uuid, String email, long timestamp, String recomlistid, String songid, int irrelevant) {
        this.uuid = uuid;
        this.email = email;
        this.timestamp = timestamp;
        this.recomlistid = recomlistid;
        this.songid = songid;
        this.irrelevant = irrelevant;
    }

    /**
     * String fields are wrapped in single quotes and numbers left bare, e.g. uuid='a',
     * timestamp=5, irrelevant=1. A null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "SDBRecomListFeedbackDTO{" +
                "uuid='" + uuid + '\'' +
                ", email='" + email + '\'' +
                ", timestamp=" + timestamp +
                ", recomlistid='" + recomlistid + '\'' +
                ", songid='" + songid + '\'' +
                ", irrelevant=" + irrelevant +
                '}';
    }
}
