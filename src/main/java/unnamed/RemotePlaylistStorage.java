package unnamed;

import android.content.Context;
import android.support.annotation.StringRes;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.obu.storage.PlaylistStorage;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.util.phantom.PhantomFolder;
import com.torremex.util.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tracks of one remote list (a search result, a service's playlist) kept in memory under the
 * list's path, so that the player can play from it. A track's media path is the list's path, "/"
 * and the track's source id. Every change is announced to the change observers.
 */
public class RemotePlaylistStorage implements PlaylistStorage {
    public final String path;
    public final String name;
    @StringRes
    public final int nameRes;
    public final List<STrack> tracks = new ArrayList<>();
    public final Observable<RemotePlaylistStorage> changeObservable = new Observable<>();

    public RemotePlaylistStorage(String path, String name) {
        this.path = path;
        this.name = name;
        this.nameRes = 0;
    }

    public RemotePlaylistStorage(String path, @StringRes int nameRes) {
        this.path = path;
        this.name = null;
        this.nameRes = nameRes;
    }

    public String getPath() {
        return path;
    }

    public Observable<RemotePlaylistStorage> getChangeObservable() {
        return changeObservable;
    }

    @Override
    public void clear() {
        tracks.clear();
        notifyChange();
    }

    @Override
    public void append(Collection<STrack> newTracks) {
        tracks.addAll(newTracks);
        notifyChange();
    }

    @Override
    public void replace(Collection<STrack> newTracks) {
        tracks.clear();
        tracks.addAll(newTracks);
        notifyChange();
    }

    @Override
    public List<STrack> queryTrackBySourceId(String sourceId) {
        List<STrack> found = new ArrayList<>();
        for (STrack track : tracks) {
            if (track.m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)) {
                found.add(track);
            }
        }
        return found;
    }

    @Override
    public SFolder getAllTrackWithFolder(Context context) {
        FolderEntity folderEntity = new FolderEntity();
        folderEntity.setPath(path);
        folderEntity.setTitle(name != null ? name : context.getString(nameRes));
        SFolder folder = new PhantomFolder(folderEntity);
        folder.addAll(tracks);
        return folder;
    }

    @Override
    public String parseSourceIdInPath(String mediaPath) {
        return mediaPath.startsWith(path + "/") ? mediaPath.substring(path.length() + 1) : "";
    }

    public final void notifyChange() {
        changeObservable.setChanged();
        changeObservable.notifyObservers(this);
    }
}
