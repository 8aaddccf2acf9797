/*
 * Click handler for a search history row that sets the row's checkbox to the opposite of the
 * holder's selected flag.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.search.SearchHistroyAdapter;

public class SearchHistoryCheckListener implements View.OnClickListener {
    public final SearchHistroyAdapter adapter;
    public final SearchHistroyAdapter.HistoryViewHolder holder;

    public SearchHistoryCheckListener(SearchHistroyAdapter adapter, SearchHistroyAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // The new state comes from holder.selected, not from the checkbox's current checked state.
        if (this.holder.selected) {
            this.holder.checkBox.setChecked(false);
        } else {
            this.holder.checkBox.setChecked(true);
        }
    }
}
