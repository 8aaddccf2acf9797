package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.main.MainTypeBPageView;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import java.util.ArrayList;

/**
 * The hot lists and then the charts, laid out as card pages of three for Home's hot row.
 */
public class CaltazoPlaylistFetchCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final RecommendPlaylistCallback2 owner;
    public final SCaltazoPlaylist hot;

    public CaltazoPlaylistFetchCallback(RecommendPlaylistCallback2 owner, SCaltazoPlaylist hot) {
        this.owner = owner;
        this.hot = hot;
    }

    @Override
    public void onFetch(SCaltazoPlaylist charts) {
        MainAdapter adapter = owner.adapter;
        ArrayList<MusicListFragmentPresenter.MusicOBJ> cards = new ArrayList<>();
        int index = 0;
        for (SFolder folder : hot) {
            cards.add(MainAdapter.createMusicObj(adapter, ShaitecType.HotMusic, folder.folderEntity.getTitle(), index++,
                    MainAdapter.getContext(adapter).getString(R.string.findMusic_hot)));
        }
        index = 0;
        for (SFolder folder : charts) {
            cards.add(MainAdapter.createMusicObj(adapter, ShaitecType.CHARTS, folder.folderEntity.getTitle(), index++,
                    MainAdapter.getContext(adapter).getString(R.string.findMusic_charts)));
        }
        for (int start = 0; start < cards.size(); start += 3) {
            MainAdapter.getHotMusicPages(adapter).add(new MainTypeBPageView(MainAdapter.getContext(adapter),
                    new ArrayList<>(cards.subList(start, Math.min(start + 3, cards.size())))));
        }
        adapter.notifyItemRangeChanged(MainAdapter.findItemPosition(adapter, ShaitecType.HotMusic), 1,
                "PAYLOAD_UPDATE_VIEWHOLDER");
    }
}
