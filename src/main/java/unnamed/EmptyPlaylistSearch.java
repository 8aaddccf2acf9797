/*
 * IPlaylistSearch in which both fetch methods return at once without calling the callback, so a
 * caller waiting on it gets no result.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.List;

public final class EmptyPlaylistSearch implements IPlaylistSearch {
    @Override
    public void fetch(String str, IFetchCallback<List<SFolder>> iFetchCallback) {
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> iFetchCallback) {
    }
}
