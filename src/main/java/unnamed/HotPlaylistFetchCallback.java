/*
 * Appends a fetched playlist to the held one and groups a music object for every entry into pages
 * of three on the adapter. Entries held before the fetch get HotMusic and the hot label; appended
 * ones get CHARTS and the charts label.
 */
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

public class HotPlaylistFetchCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MainHotPlaylistCallback owner;
    public final SCaltazoPlaylist playlist;

    public HotPlaylistFetchCallback(MainHotPlaylistCallback owner, SCaltazoPlaylist playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public void onFetch(SCaltazoPlaylist object) {
        ArrayList<MusicListFragmentPresenter.MusicOBJ> title = new ArrayList();
        // The size before addAll marks where original entries end: with 3 held and 4 fetched,
        // indexes 0 to 2 are hot and 3 to 6 are charts.
        int topThreeSize = playlist.size();
        playlist.addAll(object);
        int s = 0;
        // Group entries into pages of three
        for (int i = 0; i < playlist.size(); i++) {
            SFolder folder = playlist.get(i);
            // s rises with i, so counter cycles 0, 1, 2 and a new list starts at each multiple of
            // three.
            int counter = s % 3;
            if (counter == 0) {
                title = new ArrayList();
            }
            if (i < topThreeSize) {
                title.add(MainAdapter.createMusicObj(owner.adapter, ShaitecType.HotMusic, folder.folderEntity.getTitle(), s,
                        MainAdapter.getContext(owner.adapter).getString(R.string.findMusic_hot)));
            }
            else {
                title.add(MainAdapter.createMusicObj(owner.adapter, ShaitecType.CHARTS, folder.folderEntity.getTitle(), s,
                        MainAdapter.getContext(owner.adapter).getString(R.string.findMusic_charts)));
            }
            // A page is added after its third entry or at the last entry: 7 entries give pages of
            // 3, 3 and 1, and an empty list gives none.
            if (counter == 2 || s == playlist.size() - 1) {
                MainAdapter.getHotMusicPages(owner.adapter).add(new MainTypeBPageView(MainAdapter.getContext(owner.adapter), title));
            }
            s++;
        }
        owner.adapter.notifyItemRangeChanged(MainAdapter.findItemPosition(owner.adapter, ShaitecType.HotMusic), 1, "PAYLOAD_UPDATE_VIEWHOLDER");
    }
}
