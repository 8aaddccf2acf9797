package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlists imported under one folder (YouTube's or Spotify's). Each is built by SAPI from its
 * list id, so its songs come from its own service when it is fetched. All come in the first page.
 */
public class FolderSongSearch implements IPlaylistSearch {
    public final Context context;
    public final FolderEntity parentFolder;

    public FolderSongSearch(Context context, FolderEntity parentFolder) {
        this.context = context;
        this.parentFolder = parentFolder;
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
            List<FolderEntity> entities = TextUtils.isEmpty(keyword) ? dbController.getFolders(parentFolder)
                    : dbController.queryFolderByKeyWord(parentFolder, keyword);
            for (FolderEntity entity : entities) {
                folders.add(SAPI.generateSFolder(entity));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        callback.onFetch(folders);
    }
}
