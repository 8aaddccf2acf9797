/*
 * Text watcher that keeps the search-history list in step with the search field. On each of the
 * three edit callbacks it shows the result layout and search icon, hides the middle background
 * view, and empties the history list. beforeTextChanged stops there, while onTextChanged and
 * afterTextChanged refill the list from the database controller with the history matching the
 * current text, newest first by descending sort. Because the framework calls before, on and after
 * for every edit, one keystroke clears the list three times and reloads it twice.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

import io.realm.Sort;

public class SearchTextWatcher implements TextWatcher {
    public final SearchMusicContextFragment fragment;

    public SearchTextWatcher(SearchMusicContextFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        SearchMusicContextFragment.getRecyclerLayout(fragment).setVisibility(View.VISIBLE);
        SearchMusicContextFragment.getSearchIcon(fragment).setVisibility(View.VISIBLE);
        SearchMusicContextFragment.getMidBgView(fragment).setVisibility(View.INVISIBLE);

        // The size is read on every pass, but the list only shrinks at the clear after the loop,
        // so one removal is announced per old entry before the full data-set refresh.
        for (int i = 0; i < SearchMusicContextFragment.getSearchHistory(fragment).size(); i++) {
            SearchMusicContextFragment.getHistoryAdapter(fragment).notifyItemRemoved(i);
        }
        SearchMusicContextFragment.getSearchHistory(fragment).clear();
        SearchMusicContextFragment.getHistoryAdapter(fragment).notifyDataSetChanged();

        // The query uses the text after the edit; an empty field is passed as an empty string,
        // unchanged.
        SearchMusicContextFragment.getSearchHistory(fragment).addAll(SearchMusicContextFragment.getDbController(fragment).getSearchHistory(s.toString(), Sort.DESCENDING));
        SearchMusicContextFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
    }

    /**
     * s is still the text from before the edit here, so this callback only clears the list and
     * does not query.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        SearchMusicContextFragment.getRecyclerLayout(fragment).setVisibility(View.VISIBLE);
        SearchMusicContextFragment.getSearchIcon(fragment).setVisibility(View.VISIBLE);
        SearchMusicContextFragment.getMidBgView(fragment).setVisibility(View.INVISIBLE);

        for (int i = 0; i < SearchMusicContextFragment.getSearchHistory(fragment).size(); i++) {
            SearchMusicContextFragment.getHistoryAdapter(fragment).notifyItemRemoved(i);
        }
        SearchMusicContextFragment.getSearchHistory(fragment).clear();
        SearchMusicContextFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SearchMusicContextFragment.getRecyclerLayout(fragment).setVisibility(View.VISIBLE);
        SearchMusicContextFragment.getSearchIcon(fragment).setVisibility(View.VISIBLE);
        SearchMusicContextFragment.getMidBgView(fragment).setVisibility(View.INVISIBLE);

        for (int i = 0; i < SearchMusicContextFragment.getSearchHistory(fragment).size(); i++) {
            SearchMusicContextFragment.getHistoryAdapter(fragment).notifyItemRemoved(i);
        }
        SearchMusicContextFragment.getSearchHistory(fragment).clear();
        SearchMusicContextFragment.getHistoryAdapter(fragment).notifyDataSetChanged();

        // Same query as afterTextChanged, run with the new text s while the edit is being applied.
        SearchMusicContextFragment.getSearchHistory(fragment).addAll(SearchMusicContextFragment.getDbController(fragment).getSearchHistory(s.toString(), Sort.DESCENDING));
        SearchMusicContextFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
    }
}
