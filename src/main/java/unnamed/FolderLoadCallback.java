/*
 * Handles a fetched SCaltazoPlaylist for one recommendation row of a MainAdapter. Each folder in
 * the playlist becomes a music object built from the folder's title. That object is appended to
 * the adapter's track list for the given position, and the folder is appended to the matching
 * folder list. After the loop, one change notification with a payload covers that row.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.main.MainAdapter.MainKKBOXTRecommendType;

public class FolderLoadCallback implements IFetchCallback<SCaltazoPlaylist>
{
    public final MainAdapter                adapter;
    public final int                        position;
    public final MainKKBOXTRecommendType    recommendType;

    public FolderLoadCallback(MainAdapter adapter, int position,
                       MainKKBOXTRecommendType recommendType)
    {
        this.adapter       = adapter;
        this.position      = position;
        this.recommendType = recommendType;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist)
    {
        // trackindex counts 0, 1, 2 in playlist order, so entry i of the track list and entry i of
        // the folder list describe the same folder.
        int trackindex = 0;
        for (SFolder folder : playlist)
        {
            MainAdapter.getRecommendTrackLists(adapter)[position].add(
                    MainAdapter.createMusicObj(adapter, recommendType.shaitecType,
                            folder.folderEntity.getTitle(), trackindex, recommendType.title)
            );

            trackindex++;

            MainAdapter.getRecommendFolderLists(adapter)[position].add(folder);
        }
        // A range of one item starts at the row found by shaitecType, and the payload string is
        // passed to the adapter's bind call for that row. An empty playlist still sends this
        // notification.
        adapter.notifyItemRangeChanged(MainAdapter.findItemPosition(adapter, recommendType.shaitecType),
                1, "PAYLOAD_UPDATE_VIEWHOLDER");
    }
}
