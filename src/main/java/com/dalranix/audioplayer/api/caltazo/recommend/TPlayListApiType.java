/*
 * Pairs each playlist category with the lowercase string its API expects, read through getApiName.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

public enum TPlayListApiType {
    ALL("all"), ALBUM("album"), SINGER("singer"), GENRE("genre"),
    MY("my"), RECENT("recent"), FAVORITE("favorite"), YOUTUBE("youtube"),
    SPOTIFY("spotify");

    public String apiName;

    private TPlayListApiType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() { return this.apiName;}
}
