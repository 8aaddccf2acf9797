/*
 * Handles the search box's editor action in two ways. A blank query hides the keyboard, empties
 * the box and reloads the history list. Any other query hides the keyboard and the suggestions and
 * runs the search on the current pager page and on the fragment. It then saves the query to
 * history and reloads the list newest first.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.view.search.SearchBaseFragment;
import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;
import com.dalranix.audioplayer.view.search.SearchMusicPagerAdapter;

import io.realm.Sort;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchMusicContextFragment fragment;

    public SearchEditorActionListener(SearchMusicContextFragment searchMusicContextFragment) {
        this.fragment = searchMusicContextFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // trim makes "   " count as blank, while the search below uses the untrimmed text, so "
        // jazz " is searched and saved with its spaces.
        if (SearchMusicContextFragment.getQueryEdit(this.fragment).getText().toString().trim().equals("")) {
            ((InputMethodManager) this.fragment.getContext().getSystemService("input_method")).hideSoftInputFromWindow(SearchMusicContextFragment.getQueryEdit(this.fragment).getWindowToken(), 0);
            SearchMusicContextFragment.getQueryEdit(this.fragment).setText("");
            SearchMusicContextFragment.getSearchHistory(this.fragment).clear();
            // History is reread from the database in descending order and the adapter notified, so
            // the list matches the stored entries.
            SearchMusicContextFragment.getSearchHistory(this.fragment).addAll(SearchMusicContextFragment.getDbController(this.fragment).getSearchHistory(Sort.DESCENDING));
            SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();
            // Returning false in both branches leaves the action unconsumed, so the TextView's
            // default handling also runs.
            return false;
        }
        ((InputMethodManager) this.fragment.getContext().getSystemService("input_method")).hideSoftInputFromWindow(SearchMusicContextFragment.getQueryEdit(this.fragment).getWindowToken(), 0);
        // 8 is View.GONE and 0 is View.VISIBLE: the history layout and search icon disappear and
        // the middle background shows.
        SearchMusicContextFragment.getRecyclerLayout(this.fragment).setVisibility(8);
        SearchMusicContextFragment.getSearchIcon(this.fragment).setVisibility(8);
        SearchMusicContextFragment.getMidBgView(this.fragment).setVisibility(0);
        SearchMusicContextFragment.setSearchActive(this.fragment, true);
        SearchMusicContextFragment searchMusicContextFragment = this.fragment;
        SearchMusicContextFragment.setQuery(searchMusicContextFragment, SearchMusicContextFragment.getQueryEdit(searchMusicContextFragment).getText().toString());
        // The page index is recorded through a static setter that takes no fragment; the current
        // pager item then gets vSearch with the stored query.
        SearchMusicContextFragment.setPageIndex(SearchMusicContextFragment.getViewPager(this.fragment).getCurrentItem());
        ((SearchBaseFragment) ((SearchMusicPagerAdapter) SearchMusicContextFragment.getViewPager(this.fragment).getAdapter()).getItem(SearchMusicContextFragment.getViewPager(this.fragment).getCurrentItem())).vSearch(SearchMusicContextFragment.getQuery(this.fragment));
        SearchMusicContextFragment searchMusicContextFragment2 = this.fragment;
        searchMusicContextFragment2.onSearch(SearchMusicContextFragment.getQueryEdit(searchMusicContextFragment2).getText().toString());
        HistoryEntity historyEntity = new HistoryEntity();
        historyEntity.setTitle(SearchMusicContextFragment.getQueryEdit(this.fragment).getText().toString());
        // Saved before the list is reread, so the new query appears in the reloaded history.
        SearchMusicContextFragment.getDbController(this.fragment).createOrUpdateSearchHistory(historyEntity);
        SearchMusicContextFragment.getSearchHistory(this.fragment).clear();
        SearchMusicContextFragment.getSearchHistory(this.fragment).addAll(SearchMusicContextFragment.getDbController(this.fragment).getSearchHistory(Sort.DESCENDING));
        SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();
        // Reapplies the same visibility after the history reload and adapter notification.
        SearchMusicContextFragment.getRecyclerLayout(this.fragment).setVisibility(8);
        SearchMusicContextFragment.getSearchIcon(this.fragment).setVisibility(8);
        SearchMusicContextFragment.getMidBgView(this.fragment).setVisibility(0);
        return false;
    }
}
