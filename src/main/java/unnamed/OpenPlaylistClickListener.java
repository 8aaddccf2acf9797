/*
 * Opens the playlist screen for the first entry of a list when the view is clicked. A
 * MusicPlayListFragment is built from that entry and added over the page's fragment layout, with a
 * back-stack entry.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.main.MainTypeBPageView;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

import java.util.ArrayList;

public class OpenPlaylistClickListener implements View.OnClickListener {
    public final MainTypeBPageView view;
    public final ArrayList list;

    public OpenPlaylistClickListener(MainTypeBPageView view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // Only index 0 is used, and it is cast to MusicOBJ. The list must contain at least one
        // such item, because ArrayList.get(0) throws on an empty list.
        Fragment fragment = MusicPlayListFragment.initFragment((MusicListFragmentPresenter.MusicOBJ) list.get(0), 1);
        MainTypeBPageView.getFragmentManager(view).beginTransaction().addToBackStack(null)
                .add(R.id.fragment_layout, fragment).commit();
    }
}
