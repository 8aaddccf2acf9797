/*
 * Folder kinds, each with a display title, mostly in Chinese, and a numeric type code. The codes
 * are not contiguous, since no constant has 4 or 10, and CUSTOMER has an empty title with code 99.
 */
package com.dalranix.audioplayer.model.database;

public enum TFolderAttribute {
    ALL("所有音樂", 0),
    ARTISTS("歌手", 1),
    ALBUMS("專輯", 2),
    GENRES("曲風", 3),
    RECENTLY("最近收聽", 5),
    PLAYLISTS("自建清單", 6),
    YOUTUBEPLAYLIST("YouTube播放清單", 7),
    SPOTIFYPLAYLIST("Spotify播放清單", 8),
    SHARE("Share", 9),
    LOCAL("本地音樂", 11),
    YOUTUBE("YouTube", 13),
    SPOTIFY("Spotify", 15),
    RADIO("廣播", 17),
    LIKE_STATE("LikeState", 50),
    CALTAZO("Contoso", 1000),
    CUSTOMER("", 99),
    ;

    public String title;
    public int type;

    TFolderAttribute(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
