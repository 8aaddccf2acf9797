package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.main.MainTypeDPageView;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the "guess you like" tracks out in pages of three; a tap plays within that list.
 */
public class GuessLikeCallback implements IFetchCallback<SFolder> {
    public final MainAdapter adapter;

    public GuessLikeCallback(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFetch(SFolder folder) {
        List<MainTypeDPageView> pages = MainAdapter.getGuessPages(adapter);
        pages.clear();
        for (int start = 0; start < folder.size(); start += 3) {
            List<STrack> tracks = new ArrayList<>(folder.subList(start, Math.min(start + 3, folder.size())));
            pages.add(new MainTypeDPageView(MainAdapter.getContext(adapter), tracks, folder.folderEntity.getPath()));
        }
        adapter.notifyItemRangeChanged(MainAdapter.findItemPosition(adapter, ShaitecType.GuessMusic), 1,
                "PAYLOAD_UPDATE_VIEWHOLDER");
    }
}
