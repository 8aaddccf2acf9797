/*
 * Folder of tracks found by searching the local music database for a keyword. The keyword fetch
 * renames the folder after the keyword, empties it, adds one generated track per matching
 * MusicEntity and then hands the folder itself to the callback. The keyword-free fetch only
 * empties the folder and reports it. The same list object is cleared on every fetch, so a result
 * handed out earlier changes as well.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.ITrackSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import java.io.IOException;
import java.util.List;

public class LocalSearchFolder extends SFolder implements ITrackSearch {
    public Context context;
    public LocalSearchFolder(Context context) {
        super(new FolderEntity());
        folderEntity.setPath(SLocal.PATH_SEARCH_TRACK);
        folderEntity.setTitle(context.getString(R.string.search_noneSpace));
        // Only the application context is kept; the context that was passed in is used just for
        // the initial title string.
        this.context = context.getApplicationContext();
    }

    @Override
    public void fetch(String keyword, IFetchCallback<List<STrack>> callback) {
        folderEntity.setPath(SLocal.PATH_SEARCH_TRACK + "/" + keyword);
        folderEntity.setTitle(keyword);
        this.clear();

        // try-with-resources closes the database controller on success and on failure; on an
        // IOException the folder is cleared and the callback is never called.
        try (SDbController db = new SDbController(context)){
            db.init();
            List<MusicEntity> result =  db.queryMusicByKeyWord(keyword);
            for (MusicEntity res : result) {
                PlaylistEntity entity = new PlaylistEntity();
                entity.setMusic(res);
                entity.setId(-1000);        // placeholder id for search results
                this.add(SAPI.generateTrack(entity));
            }
            callback.onFetch(LocalSearchFolder.this);
        } catch (IOException e) {
            Crashlytics.logException(e);
            this.clear();
        }
    }

    /**
     * Without a keyword, returns an empty result.
     * */
    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        this.clear();
        callback.onFetch(this);
    }
}
