package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON keys map via SerializedName: sid and stype fill songId and songType. Absent int keys stay
 * 0.
 */
public class BackupSongInfo {

    @SerializedName("title")
    public String title;
    @SerializedName("artist")
    public String artist;
    @SerializedName("album")
    public String album;
    @SerializedName("genre")
    public String genre;
    @SerializedName("duration")
    public int duration;
    @SerializedName("sid")
    public String songId;
    @SerializedName("stype")
    public String songType;
    @SerializedName("bid")
    public String bid;
    @SerializedName("like")
    public int like;
    @SerializedName("reason")
    public String reason;
    @SerializedName("images")
    public List<ImageInfo> images;
    @SerializedName("eq")
    public BigDataConfig eq;
}
