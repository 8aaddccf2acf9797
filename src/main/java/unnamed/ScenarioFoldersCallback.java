/*
 * Fetch callback that turns each folder of a fetched playlist into a scenario entry in the main
 * adapter's scenario list. It then refreshes the scenario row with an update payload.
 */
package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import java.util.Iterator;

public class ScenarioFoldersCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MainAdapter adapter;

    public ScenarioFoldersCallback(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        Iterator<SFolder> iterator = playlist.iterator();
        // Indexes restart at 0 on each fetch and follow the playlist's iteration order.
        int index = 0;
        while (iterator.hasNext()) {
            SFolder scenario = iterator.next();
            // Entries are appended without clearing the list first; each one gets the folder title
            // and the shared scenario label string.
            MainAdapter.getScenarioList(this.adapter).add(MainAdapter.createMusicObj(this.adapter, ShaitecType.SCENARIO, scenario.folderEntity.getTitle(), index, MainAdapter.getContext(this.adapter).getString(R.string.findMusic_scenario)));
            index++;
        }
        // Only the single item at the scenario section's position is refreshed, and the payload
        // lets its view holder update in place. This runs even when the playlist is empty.
        this.adapter.notifyItemRangeChanged(MainAdapter.findItemPosition(this.adapter, ShaitecType.SCENARIO), 1, "PAYLOAD_UPDATE_VIEWHOLDER");
    }
}
