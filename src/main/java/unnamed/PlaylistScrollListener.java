package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

import com.dalranix.audioplayer.view.mymusic.MyEditListFragment;

/**
 * Scrolling the playlists closes the keyboard of the new-playlist field.
 */
public class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final MyEditListFragment fragment;

    public PlaylistScrollListener(MyEditListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(MyEditListFragment.getFolderNameEdit(fragment).getWindowToken(), 0);
    }
}
