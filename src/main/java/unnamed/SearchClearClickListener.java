/*
 * Leaves the search history edit mode and removes the entries in the fragment's history list. The
 * edit controls revert, those entries leave the shown search history, which gets a new adapter,
 * the keyboard is hidden, and each entry is deleted from the database.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.view.search.SearchHistroyAdapter;
import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

import java.util.ArrayList;

public class SearchClearClickListener implements View.OnClickListener {
    public final SearchMusicContextFragment fragment;

    public SearchClearClickListener(SearchMusicContextFragment searchMusicContextFragment) {
        this.fragment = searchMusicContextFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the edit button returns while the done button
        // and the checkboxes are hidden.
        this.fragment.editButton.setVisibility(0);
        this.fragment.editDoneButton.setVisibility(8);
        this.fragment.historyAdapter.setCheckBox(8);
        this.fragment.historyAdapter.notifyDataSetChanged();
        this.fragment.searchHistory.removeAll(this.fragment.history);
        this.fragment.historyAdapter = new SearchHistroyAdapter(this.fragment.searchHistory, this.fragment);
        this.fragment.recyclerView.setAdapter(this.fragment.historyAdapter);
        ((InputMethodManager) this.fragment.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.editDoneButton.getWindowToken(), 0);
        this.fragment.notUseLayout.setVisibility(8);
        this.fragment.micButton.setEnabled(true);
        this.fragment.queryEdit.setVisibility(0);
        // This loop must run before history is cleared below; clearing first would leave the
        // database rows in place.
        for (HistoryEntity next : (ArrayList<HistoryEntity>) this.fragment.history) {
            this.fragment.dbController.deleteSearchHistory(next);
        }
        this.fragment.history.clear();
        this.fragment.hasPendingSearch = false;
    }
}
