package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.List;

/**
 * The empty folder handed on when "guess you like" has no list: fetching it gives no tracks.
 */
public class FallbackFolder extends SFolder {
    public final FirstFolderCallback owner;

    public FallbackFolder(FirstFolderCallback owner, FolderEntity folderEntity) {
        super(folderEntity);
        this.owner = owner;
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        callback.onFetch(this);
    }

    @Override
    public void fetch(String type, IFetchCallback<List<STrack>> callback) {
        callback.onFetch(this);
    }
}
