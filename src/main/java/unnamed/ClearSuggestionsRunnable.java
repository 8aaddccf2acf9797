/*
 * Runnable that drops the suggestion cursor of a SearchView, but only when the view's adapter is a
 * SuggestionCursorAdapter.
 */
package unnamed;

import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.SearchView;

public class ClearSuggestionsRunnable implements Runnable {
    public final SearchView view;

    public ClearSuggestionsRunnable(SearchView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CursorAdapter adapter = this.view.S;
        if (adapter != null && adapter instanceof SuggestionCursorAdapter) {
            // CursorAdapter.changeCursor closes the previous cursor, so this also releases it.
            adapter.changeCursor(null);
        }
    }
}
