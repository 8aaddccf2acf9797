/*
 * Gson target for the JSON "musics" array. It starts empty, so a body without that field yields an
 * empty list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MusicListResponse {
    @SerializedName("musics")
    public List<BackupSongInfo> musics = new ArrayList<>();
}
