package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.kkbox.SKKBOXOptions;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.List;

/**
 * A KKBOX featured playlist as listed in its category: title, cover and path. It holds no tracks;
 * fetching hands it over empty.
 */
public class KKBOXPlaylistItem extends SFolder {
    public final Context context;
    public final SKKBOXOptions options;

    public KKBOXPlaylistItem(Context context, SKKBOXOptions options, FolderEntity folderEntity) {
        super(folderEntity);
        this.context = context;
        this.options = options;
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
