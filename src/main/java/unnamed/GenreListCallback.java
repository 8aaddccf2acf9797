/*
 * When a playlist arrives, turns each folder into a GENRE entry in the adapter's genre list and
 * then refreshes the genre row.
 */
package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import java.util.Iterator;

public class GenreListCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MainAdapter adapter;

    public GenreListCallback(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override
    public void onFetch(SCaltazoPlaylist sCaltazoPlaylist) {
        Iterator<SFolder> it = sCaltazoPlaylist.iterator();
        // Running index passed with each entry: three folders get 0, 1 and 2.
        int i = 0;
        while (it.hasNext()) {
            SFolder next = it.next();
            // Appends without clearing, so a second call adds after the earlier entries.
            MainAdapter.getGenreList(this.adapter).add(MainAdapter.createMusicObj(this.adapter, ShaitecType.GENRE, next.folderEntity.getTitle(), i, MainAdapter.getContext(this.adapter).getString(R.string.findMusic_genre)));
            i++;
        }
        // Refreshes one item at GENRE's position with a payload, even when the playlist was empty.
        this.adapter.notifyItemRangeChanged(MainAdapter.findItemPosition(this.adapter, ShaitecType.GENRE), 1, "PAYLOAD_UPDATE_VIEWHOLDER");
    }
}
