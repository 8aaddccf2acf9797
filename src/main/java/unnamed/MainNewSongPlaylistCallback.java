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

public class MainNewSongPlaylistCallback implements IFetchCallback<SCaltazoPlaylist> {

    public final MainAdapter adapter;

    public MainNewSongPlaylistCallback(final MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFetch(final SCaltazoPlaylist result) {
        // Group the folders into pages of three
        ArrayList<MusicListFragmentPresenter.MusicOBJ> objs = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < result.size(); i++) {
            SFolder folder = result.get(i);
            // Start a new page before the 1st, 4th, 7th folder.
            if (count % 3 == 0) {
                objs = new ArrayList<>();
            }
            objs.add(MainAdapter.createMusicObj(
                    adapter,
                    ShaitecType.NEWSONG,
                    folder.folderEntity.getTitle(),
                    count,
                    MainAdapter.getContext(adapter).getString(R.string.findMusic_newSong)
            ));
            // Close a page after every third folder or at the last one, e.g. 7 folders give pages
            // of 3, 3, 1.
            if (count % 3 == 2 || count == result.size() - 1) {
                // Pages are appended, and the existing list is not cleared here.
                MainAdapter.getNewSongPages(adapter).add(new MainTypeBPageView(MainAdapter.getContext(adapter), objs));
            }
            count++;
        }
        // Refreshes only the NEWSONG row with a payload. An empty result adds no pages but still
        // triggers this.
        adapter.notifyItemRangeChanged(
                MainAdapter.findItemPosition(adapter, ShaitecType.NEWSONG),
                1,
                "PAYLOAD_UPDATE_VIEWHOLDER"
        );
    }

}
