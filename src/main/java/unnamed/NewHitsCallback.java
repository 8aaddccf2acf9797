package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

/**
 * Fills the "new hits" banners: one entry and its folder per list, in list order.
 */
public class NewHitsCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MainAdapter adapter;

    public NewHitsCallback(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        int index = 0;
        for (SFolder folder : playlist) {
            MainAdapter.getNewHitsItems(adapter).add(MainAdapter.createMusicObj(adapter, ShaitecType.NEWHITS,
                    folder.folderEntity.getTitle(), index++,
                    MainAdapter.getContext(adapter).getString(R.string.findMusic_newHits)));
            MainAdapter.getNewHitsFolders(adapter).add(folder);
        }
        adapter.notifyDataSetChanged();
    }
}
