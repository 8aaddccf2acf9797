/*
 * RecyclerView scroll listener for the search fragment. It hides the soft keyboard whenever the
 * list's scroll state changes, using the window token of the fragment's query field.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

public class HideKeyboardScrollListener extends RecyclerView.OnScrollListener {
    public final SearchMusicContextFragment fragment;

    public HideKeyboardScrollListener(SearchMusicContextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Fragment.getContext() returns null when the fragment is not attached, and this line
        // would then throw NullPointerException.
        InputMethodManager imm = (InputMethodManager) this.fragment.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Any state change, whether starting a drag or settling to idle, triggers the hide; flag 0
        // requests no special behavior.
        imm.hideSoftInputFromWindow(SearchMusicContextFragment.getQueryEdit(this.fragment)
                .getWindowToken(), 0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
