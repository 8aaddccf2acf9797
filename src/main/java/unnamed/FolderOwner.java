package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlists the user made, searched by title: the local platform's playlist search. Each
 * folder is loaded with its tracks and takes the first track's art as its own. All come in the
 * first page.
 */
public class FolderOwner implements IPlaylistSearch {
    public final Context context;

    public FolderOwner(Context context) {
        this.context = context;
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> callback) {
        callback.onFetch(new ArrayList<SFolder>());
    }

    @Override
    public void fetch(String keyword, IFetchCallback<List<SFolder>> callback) {
        List<SFolder> folders = new ArrayList<>();
        try (SDbController dbController = new SDbController(context)) {
            dbController.init();
            FolderEntity playlistFolder = dbController.getPlaylistFolder();
            List<FolderEntity> entities = TextUtils.isEmpty(keyword) ? dbController.getFolders(playlistFolder)
                    : dbController.queryFolderByKeyWord(playlistFolder, keyword);
            for (FolderEntity entity : entities) {
                SFolder folder = SLocal.generateSFolder(entity);
                folder.fetch("", new ArtUrlCallback(this, folder));
                folders.add(folder);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        callback.onFetch(folders);
    }
}
