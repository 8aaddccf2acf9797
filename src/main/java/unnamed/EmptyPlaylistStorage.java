/*
 * Playlist storage that holds nothing: appends, replaces and clears do nothing, path parsing
 * returns null, the folder query returns a new PhantomFolder, and a source-id lookup returns an
 * empty list.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.obu.storage.PlaylistStorage;
import com.dalranix.audioplayer.util.phantom.PhantomFolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EmptyPlaylistStorage implements PlaylistStorage {

    @Override
    public String parseSourceIdInPath(String mediaPath) {
        return null;
    }

    @Override
    public void append(Collection<STrack> tracks) {
    }

    @Override
    public SFolder getAllTrackWithFolder(Context context) {
        return new PhantomFolder();
    }

    @Override
    public void replace(Collection<STrack> tracks) {
    }

    @Override
    public void clear() {
    }

    @Override
    public List<STrack> queryTrackBySourceId(String sourceId) {
        // A new list is returned on each call, so anything a caller adds to it is not seen by
        // later callers.
        return new ArrayList<>();
    }
}
