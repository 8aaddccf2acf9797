/*
 * A Gson model whose JSON array under the key folder becomes the folders list. Starting from an
 * empty list means a missing key gives an empty list, not null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FolderListResponse {

    @SerializedName("folder")
    public List<FolderEntry> folders;

    public FolderListResponse() {
        folders = new ArrayList<>();
    }
}
