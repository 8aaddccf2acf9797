package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of a backup: its title, creator, list id, cover images and the source ids of its
 * tracks in order.
 */
public class FolderEntry {
    @SerializedName("title")
    public String title;
    @SerializedName("creator")
    public String creator;
    @SerializedName("listId")
    public String listId;
    @SerializedName("images")
    public List<ImageInfo> images = new ArrayList<>();
    @SerializedName("tracks")
    public List<String> trackIds = new ArrayList<>();
}
