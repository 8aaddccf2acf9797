/*
 * Fetch source for recommended playlists that asks the recommend-by-tag fetcher for scenario
 * recommendations and relays the result through a wrapper.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;

public class RecommendPlaylistFetcher implements IFetch<SCaltazoPlaylist> {
  public Context context;
  public SCaltazoOptions options;

  public RecommendPlaylistFetcher(Context context, SCaltazoOptions options) {
    this.context = context;
    this.options = options;
  }

  @Override
  public void fetch(IFetchCallback<SCaltazoPlaylist> callback) {
    // The wrapper receives this fetcher as well as the caller's callback, which gives it access to
    // the stored context and options.
    SCaltazo.getRecommendByTag()
        .fetch(TRecommendType.SCENARIO, new PlaylistCallbackWrapper(this, callback));
  }
}
