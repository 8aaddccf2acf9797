/*
 * Lists the bulk analytics streams, each with a lowercase API name that SBulk uses as a URL path
 * segment and an upper-case tag name that labels report errors.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

public enum  TBulkType {
    DURATIONS("durations", "DURATIONS"),
    POSITIONS("positions", "POSITIONS"),
    SONGBIASES("songbiases", "SONG_BIASES"),
    TAGBIASES("tagbiases", "TAG_BIASES"),
    ALARMS("alarms", "ALARMS"),
    RECOMLISTFEEDBACK("recomlistfeedback", "RECOMLIST_FEEDBACK");

    public String apiName, tagName;

    private TBulkType(String apiName, String tagName) {
        this.apiName = apiName;
        this.tagName = tagName;
    }

    public String getApiName() { return this.apiName;}
    public String getTagName() { return this.tagName;}
}
