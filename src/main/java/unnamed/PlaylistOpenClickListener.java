/*
 * Opens a playlist screen on click. It passes the element at index 1 of the stored list, cast to
 * MusicOBJ, to MusicPlayListFragment.initFragment, then adds the fragment over fragment_layout in
 * a back-stacked transaction so Back removes it.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.main.MainTypeBPageView;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

import java.util.ArrayList;

public class PlaylistOpenClickListener implements View.OnClickListener {
    public final MainTypeBPageView view;
    public final ArrayList tracks;

    public PlaylistOpenClickListener(MainTypeBPageView view, ArrayList tracks) {
        this.view = view;
        this.tracks = tracks;
    }

    @Override
    public void onClick(View view) {
        // The list must hold a MusicOBJ at index 1; a shorter list or another type at that index
        // throws on click.
        Fragment fragment = MusicPlayListFragment.initFragment((MusicListFragmentPresenter.MusicOBJ)
                this.tracks.get(1), 1);
        MainTypeBPageView.getFragmentManager(this.view).beginTransaction().addToBackStack(null).add(R
                .id.fragment_layout, fragment).commit();
    }
}
