/*
 * Runnable that, when run, passes its stored SearchView.SearchAutoComplete to that class's static
 * b call; it holds no other state.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class AutoCompleteClearRunnable implements Runnable {
    public final SearchView.SearchAutoComplete autoComplete;

    public AutoCompleteClearRunnable(SearchView.SearchAutoComplete autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void run() {
        SearchView.SearchAutoComplete.b(autoComplete);
    }
}
