/*
 * Fetches a folder for a string key by running the recommend scenario from SCaltazo and handing
 * its result to a RecommendPlaylistFetchCallback. That callback gets this fetcher, the key and the
 * caller's callback, so it can reach the stored context and options.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

public class CaltazoRecommendFetcher implements IFetchByKey<String, SFolder> {
    public final Context context;
    public final SCaltazoOptions options;
    public final IFetch<SCaltazoPlaylist> scenario;

    public CaltazoRecommendFetcher(Context context, SCaltazoOptions options) {
        this.context = context;
        this.options = options;
        // The scenario is looked up once here and reused by every fetch.
        this.scenario = SCaltazo.getRecommendScenario();
    }

    @Override
    public void fetch(String str, IFetchCallback<SFolder> iFetchCallback) {
        // Each fetch builds a new callback, so concurrent keys do not share state here.
        this.scenario.fetch(new RecommendPlaylistFetchCallback(this, str, iFetchCallback));
    }
}
