/*
 * Describes a playing song (cover image, artist, title, play state and the folder category it was
 * started from) in a form that both Gson and an Android Parcel can carry. The integer constants
 * share one code space: 0 to 6 and 13 to 34 name content categories or stations, while 7 to 12 are
 * playback commands such as play, pause, next, previous, no action and prepare. The Parcel
 * constructor, readFromParcel and writeToParcel all walk the five fields in one fixed order. The
 * setters return this so calls can be chained.
 */
package com.dalranix.audioplayer.aidlStructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SongInfo implements Parcelable {
    public static final int PLAYCONTROL_CODE_SCENE = 0; //幸福情境
    public static final int PLAYCONTROL_CODE_MOOD = 1; //這時你想？
    public static final int PLAYCONTROL_CODE_HOLIDAY = 2; //節日
    public static final int PLAYCONTROL_CODE_THEME = 3; //主題
    public static final int PLAYCONTROL_CODE_SINGER = 4; //歌手
    public static final int PLAYCONTROL_CODE_GUESS = 5; //猜你喜歡
    public static final int PLAYCONTROL_CODE_HOT = 6; //HITO熱門

    /**
     * Codes 7 to 12 are playback commands rather than categories, so a single int field such as
     * playState can hold either kind and readers must tell them apart by range.
     */
    public static final int PLAYCONTROL_CODE_PLAY = 7;//播放
    public static final int PLAYCONTROL_CODE_PAUSE = 8;//暫停
    public static final int PLAYCONTROL_CODE_NEXT = 9; //下一首
    public static final int PLAYCONTROL_CODE_PREVIOUS = 10; //上一首
    public static final int PLAYCONTROL_CODE_NOACTION = 11; //不動作
    public static final int PLAYCONTROL_CODE_PREPARE = 12; //準備click
    public static final int PLAYCONTROL_CODE_FOCUS = 13; //集中/工作用
    public static final int PLAYCONTROL_CODE_TOPIC = 14; //主題

    public static final int PLAYCONTROL_CODE_NEWHITS = 15; //新歌/新專輯推薦
    public static final int PLAYCONTROL_CODE_MOODSTATIONS = 16; //心情電台
    public static final int PLAYCONTROL_CODE_GENRESTATIONS = 17; //曲風電台
    public static final int PLAYCONTROL_CODE_NEWSONG = 18; //新歌歌單
    public static final int PLAYCONTROL_CODE_CHARTS = 19; //排行榜
    public static final int PLAYCONTROL_CODE_FEATUREDTODAY = 20; //今日精選

    public static final int PLAYCONTROL_CODE_STARRECOMMEND = 21; //星光推薦（主持人、評審推薦）

    public static final int PLAYCONTROL_CODE_ABOUTLOVE = 22; //與愛情相關
    public static final int PLAYCONTROL_CODE_RELAX = 23; //放鬆一下
    public static final int PLAYCONTROL_CODE_KTV = 24; //KTV
    public static final int PLAYCONTROL_CODE_SPORT = 25; //運動
    public static final int PLAYCONTROL_CODE_PARTY = 26; //聚會
    public static final int PLAYCONTROL_CODE_GOTOWORK = 27; //我要工作了
    public static final int PLAYCONTROL_CODE_CONCENTRATE = 28; //精神集中

    public static final int PLAYCONTROL_CODE_TIMEMACHINE = 29; //時光機
    public static final int PLAYCONTROL_CODE_TVMOVIE = 30; //影視推薦
    public static final int PLAYCONTROL_CODE_COVERSONG = 31; //翻唱精選
    public static final int PLAYCONTROL_CODE_CONCERT = 32; //演唱會推薦
    public static final int PLAYCONTROL_CODE_SONGSTYLE = 33; //歌曲風格
    public static final int PLAYCONTROL_CODE_FAMILY = 34; //全家都愛

    /**
     * The SerializedName keys equal the field names, so the JSON form uses the same names. The
     * strings start empty rather than null, so an instance built with the no-arg constructor
     * prints and serializes empty text.
     */
    @SerializedName("imgURL")
    public String imgURL = "";
    @SerializedName("artist")
    public String artist = "";
    @SerializedName("songTitle")
    public String songTitle = "";


    /**
     * Both int fields start at PLAYCONTROL_CODE_NOACTION (11), which matches MusicMenu's default
     * actionCode, and they stay there until a setter changes them.
     */
    @SerializedName("playState")
    public int playState = PLAYCONTROL_CODE_NOACTION;
    /**
     * 哪一個資料夾底下的歌曲被播放
     */
    @SerializedName("belowWhichFolder")
    public int belowWhichFolder = PLAYCONTROL_CODE_NOACTION;

    @Override
    public String toString() {
        return "SongInfo{" +
                "imgURL='" + imgURL + '\'' +
                ", artist='" + artist + '\'' +
                ", songTitle='" + songTitle + '\'' +
                ", playState=" + playState +
                ", belowWhichFolder=" + belowWhichFolder +
                '}';
    }

    public SongInfo() {
    }
    /**
     * Reads three strings, then playState, then belowWhichFolder, which is the order writeToParcel
     * writes them. A mismatched order would silently put values into the wrong fields.
     */
    public SongInfo(Parcel in) {
        this.setImgURL(in.readString());
        this.setArtist(in.readString());
        this.setSongTitle(in.readString());
        this.setPlayState(in.readInt());
        this.setBelowWhichFolder(in.readInt());
    }

    /**
     * Fills an existing instance with the same read sequence as the Parcel constructor, so the
     * constructor, this method and writeToParcel must be changed together.
     */
    public void readFromParcel(Parcel in) {
        this.setImgURL(in.readString());
        this.setArtist(in.readString());
        this.setSongTitle(in.readString());
        this.setPlayState(in.readInt());
        this.setBelowWhichFolder(in.readInt());
    }

    public String getArtist() {
        return artist;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public int getPlayState() {
        return playState;
    }

    public int getBelowWhichFolder() {
        return belowWhichFolder;
    }

    /**
     * Returns this so values can be chained, e.g. new
     * SongInfo().setArtist(a).setSongTitle(t).setPlayState(PLAYCONTROL_CODE_PLAY).
     */
    public SongInfo setArtist(String artist) {
        this.artist = artist;
        return this;
    }

    public SongInfo setImgURL(String imgURL) {
        this.imgURL = imgURL;
        return this;
    }

    public SongInfo setSongTitle(String songTitle) {
        this.songTitle = songTitle;
        return this;
    }

    public SongInfo setPlayState(int mPlayState) {
        this.playState = mPlayState;
        return this;
    }

    public SongInfo setBelowWhichFolder(int belowWhichFolder) {
        this.belowWhichFolder = belowWhichFolder;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay imgURL, artist, songTitle, playState, belowWhichFolder to
        // match both read paths above.
        dest.writeString(this.imgURL);
        dest.writeString(this.artist);
        dest.writeString(this.songTitle);
        dest.writeInt(this.playState);
        dest.writeInt(this.belowWhichFolder);
    }

    public static final Parcelable.Creator<SongInfo> CREATOR = new Parcelable.Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel source) {
            return new SongInfo(source);
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };

}
