package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocalFolder;
import com.dalranix.audioplayer.api.local.SLocalOptions;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders right under one folder of the local library (own playlists, albums, artists). An
 * empty key lists them all, oldest update first; a key lists those whose title contains it. All
 * come in the first page, so there is no further page.
 */
public class LocalPlaylistSearch implements IPlaylistSearch {
    public final Context context;
    public final SLocalOptions options;
    public final FolderEntity parentFolder;

    public LocalPlaylistSearch(Context context, SLocalOptions options, FolderEntity parentFolder) {
        this.context = context;
        this.options = options;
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
                folders.add(new SLocalFolder(context, options, entity));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        callback.onFetch(folders);
    }
}
