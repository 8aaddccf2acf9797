package unnamed;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.refactorviews.HighlightOnlyTrackListAdapter;

import java.util.List;

/**
 * The track section of a search page: at most the first three tracks and no footer; "see more"
 * opens the whole list.
 */
public class KKBoxTrackListAdapter extends HighlightOnlyTrackListAdapter {

    public KKBoxTrackListAdapter(OnItemClickListener listener, List<STrack> tracks, String gaTag) {
        super(listener, tracks, gaTag);
    }

    @Override
    public int getDataCount() {
        return Math.min(dataList.size(), 3);
    }

    @Override
    public boolean hasFooterView() {
        return false;
    }
}
