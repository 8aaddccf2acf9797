package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.List;

/**
 * Both fetch methods do nothing, so the callback is never invoked.
 */
public final class LocalGenresEmptyPlaylistSearch implements IPlaylistSearch {
  @Override
  public void fetch(IFetchCallback<List<SFolder>> callback) { }

  @Override
  public void fetch(String songName, IFetchCallback<List<SFolder>> callback) { }
}
