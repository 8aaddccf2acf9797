package unnamed;

import android.os.AsyncTask;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.entities.FolderEntity;

/**
 * Tells the big-data log that one of the user's playlists changed: the folder's tracks are fetched
 * and PlaylistUpdateLogger records the list with its song ids.
 */
public class FolderUpdateTask extends AsyncTask<Void, Void, Void> {
    public final SFolder folder;
    public final FolderEntity playlist;

    public FolderUpdateTask(SFolder folder, FolderEntity playlist) {
        this.folder = folder;
        this.playlist = playlist;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        folder.fetch("", new PlaylistUpdateLogger(this));
        return null;
    }
}
