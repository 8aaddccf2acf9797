/*
 * Sets a folder's art URL from the first track of a fetched track list.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class ArtUrlCallback implements IFetchCallback<List<STrack>> {
    public final SFolder folder;

    public final FolderOwner folderJob;

    public ArtUrlCallback(FolderOwner folderJob, SFolder folder) {
        this.folderJob = folderJob;
        this.folder = folder;
    }

    @Override
    public void onFetch(List<STrack> data) {
        // An empty list sets an empty string. A non-empty list uses only the art URI of element
        // 0's music entity.
        this.folder.folderEntity.setArtUrl(data.size() > 0 ? data.get(0).m_trackEntity.m_musicEntity.getArtUri() : "");
    }
}
