package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One backup of the library as BackupModel uploads and restores it.
 */
public class BackupData {
    @SerializedName("allMusics")
    public MusicListResponse allMusics = new MusicListResponse();
    @SerializedName("recentlyMusics")
    public MusicListResponse recentlyMusics = new MusicListResponse();
    @SerializedName("albumFolders")
    public FolderListResponse albumFolders = new FolderListResponse();
    @SerializedName("artistFolders")
    public FolderListResponse artistFolders = new FolderListResponse();
    @SerializedName("genreFolders")
    public FolderListResponse genreFolders = new FolderListResponse();
    @SerializedName("myFolders")
    public FolderListResponse myFolders = new FolderListResponse();
}
