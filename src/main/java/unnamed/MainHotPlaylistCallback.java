package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.view.main.MainAdapter;

public final class MainHotPlaylistCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MainAdapter adapter;

    public MainHotPlaylistCallback(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override
    public final void onFetch(SCaltazoPlaylist playlist) {
        // Chains a second fetch for charts and hands the first playlist to its callback, so both
        // results are available together.
        SCaltazo.getRecommendByTag().fetch(TRecommendType.CHARTS, new HotPlaylistFetchCallback(this, playlist));
    }
}
