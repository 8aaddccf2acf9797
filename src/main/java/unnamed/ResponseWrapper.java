package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a backup download: the stored backup under "data".
 */
public class ResponseWrapper {
    @SerializedName("data")
    public BackupData data;
}
