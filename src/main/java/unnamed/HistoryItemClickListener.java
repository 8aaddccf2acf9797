package unnamed;

import android.view.View;

import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.view.search.SearchHistroyAdapter;

/**
 * A tap on a history entry searches its text again.
 */
public class HistoryItemClickListener implements View.OnClickListener {
    public final SearchHistroyAdapter adapter;
    public final HistoryEntity entity;

    public HistoryItemClickListener(SearchHistroyAdapter adapter, HistoryEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        SearchHistroyAdapter.getContextFragment(adapter).vSearchOnClick(entity.getTitle());
    }
}
