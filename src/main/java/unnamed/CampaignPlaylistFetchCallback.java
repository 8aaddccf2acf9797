/*
 * Turns each folder of a fetched playlist into a CAMPAIGN music object carrying its title,
 * zero-based position and a localized label, appends these to the adapter's campaign list, then
 * refreshes the campaign row.
 */
package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import java.util.Iterator;

public class CampaignPlaylistFetchCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MainAdapter adapter;

    public CampaignPlaylistFetchCallback(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override // com.dalranix.audioplayer.api.base.IFetchCallback
    public void onFetch(SCaltazoPlaylist sCaltazoPlaylist) {
        int index = 0;
        Iterator<SFolder> it = sCaltazoPlaylist.iterator();
        while (true) {
            // current keeps this folder's position before the counter advances, so the first
            // folder gets 0 and the second gets 1.
            int current = index;
            if (!it.hasNext()) {
                // Reached once the iterator is empty, so the row is refreshed a single time with a
                // payload, even for an empty playlist.
                int findItemPosition = MainAdapter.findItemPosition(this.adapter, ShaitecType.CAMPAIGN);
                MainAdapter mainAdapter = this.adapter;
                mainAdapter.notifyItemRangeChanged(findItemPosition, 1, "PAYLOAD_UPDATE_VIEWHOLDER");
                return;
            }
            SFolder next = it.next();
            MainAdapter.getCampaignList(this.adapter).add(MainAdapter.createMusicObj(this.adapter, ShaitecType.CAMPAIGN,
                    next.folderEntity.getTitle(), current,
                    MainAdapter.getContext(this.adapter).getString(R.string.findMusic_campaign)));
            index = current + 1;
        }
    }
}
