/*
 * Switches the search screen between the history list and the background view as the query field
 * gains or loses focus. On gaining focus, it shows the history list and reloads the stored search
 * history, newest first. On losing focus, it keeps the list only when a search is pending or the
 * query is blank, and a database controller exists. Otherwise it hides the list and shows the
 * background.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

import io.realm.Sort;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchMusicContextFragment fragment;

    public SearchFocusListener(SearchMusicContextFragment searchMusicContextFragment) {
        this.fragment = searchMusicContextFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int i;
        if (hasFocus) {
            // Visibility 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
            SearchMusicContextFragment.getRecyclerLayout(this.fragment).setVisibility(0);
            SearchMusicContextFragment.getSearchIcon(this.fragment).setVisibility(0);
            SearchMusicContextFragment.getMidBgView(this.fragment).setVisibility(4);
            // Each current row is reported as removed before the backing list is cleared, followed
            // by a full data-set refresh.
            for (i = 0; i < SearchMusicContextFragment.getSearchHistory(this.fragment).size(); i++) {
                SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyItemRemoved(i);
            }
            SearchMusicContextFragment.getSearchHistory(this.fragment).clear();
            SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();
            // A blank or whitespace-only query loads the full history; otherwise the history is
            // filtered by the fragment's stored query.
            if (SearchMusicContextFragment.getQueryEdit(this.fragment).getText().toString().trim().equals("")) {
                SearchMusicContextFragment.getSearchHistory(this.fragment).addAll(SearchMusicContextFragment.getDbController(this.fragment).getSearchHistory(Sort.DESCENDING));
            } else {
                SearchMusicContextFragment.getSearchHistory(this.fragment).addAll(SearchMusicContextFragment.getDbController(this.fragment).getSearchHistory(SearchMusicContextFragment.getQuery(this.fragment), Sort.DESCENDING));
            }
            SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();
            return;
        }
        // On focus loss, the history stays up if a search is pending or the trimmed text is blank.
        // A null database controller skips this branch and falls through to the hide path.
        if (SearchMusicContextFragment.isPendingSearch(this.fragment) || SearchMusicContextFragment.getQueryEdit(this.fragment).getText().toString().trim().equals("")) {
            if (SearchMusicContextFragment.getDbController(this.fragment) != null) {
                SearchMusicContextFragment.getRecyclerLayout(this.fragment).setVisibility(0);
                SearchMusicContextFragment.getSearchIcon(this.fragment).setVisibility(0);
                SearchMusicContextFragment.getMidBgView(this.fragment).setVisibility(4);
                for (i = 0; i < SearchMusicContextFragment.getSearchHistory(this.fragment).size(); i++) {
                    SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyItemRemoved(i);
                }
                SearchMusicContextFragment.getSearchHistory(this.fragment).clear();
                SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();
                // Here the filter uses the trimmed text of the edit field, not the stored query
                // used in the focus-gained branch.
                SearchMusicContextFragment.getSearchHistory(this.fragment).addAll(SearchMusicContextFragment.getDbController(this.fragment).getSearchHistory(SearchMusicContextFragment.getQueryEdit(this.fragment).getText().toString().trim(), Sort.DESCENDING));
                SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();
                return;
            }
        }
        // Reached on focus loss with non-blank text and no pending search, or when the database
        // controller is null.
        SearchMusicContextFragment.getRecyclerLayout(this.fragment).setVisibility(8);
        SearchMusicContextFragment.getSearchIcon(this.fragment).setVisibility(8);
        SearchMusicContextFragment.getMidBgView(this.fragment).setVisibility(0);
    }
}
