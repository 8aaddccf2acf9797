/*
 * Fetch callback that turns each fetched playlist folder into a MOOD music entry on the
 * MainAdapter, using the folder title and the mood caption string. It then refreshes the adapter's
 * mood row with a payload.
 */
package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

/**
 * 讀取 play list 所取到的 SFolder
 * 取得每個 play list 的 index 並讀取他的 name title
 */
public class MoodPlaylistCallback implements IFetchCallback<SCaltazoPlaylist> {

    public final MainAdapter adapter;

    public MoodPlaylistCallback(MainAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFetch(SCaltazoPlaylist iShaitecPlaylists) {
        // index counts folders from 0 in iteration order, so the third folder gets index 2;
        // entries are appended without clearing the mood list first.
        int index = 0;
        for (SFolder playlist : iShaitecPlaylists) {
            MainAdapter.getMoodList(adapter).add(MainAdapter.createMusicObj(adapter, ShaitecType.MOOD, playlist.folderEntity.getTitle(), index++, MainAdapter.getContext(adapter).getString(R.string.findMusic_mood)));
        }
        // Only one item, at the position found for the MOOD section, is marked changed, with a
        // payload string, so the bound view holder receives the payload rather than a plain
        // rebind.
        adapter.notifyItemRangeChanged(MainAdapter.findItemPosition(adapter, ShaitecType.MOOD), 1, "PAYLOAD_UPDATE_VIEWHOLDER");
    }
}
