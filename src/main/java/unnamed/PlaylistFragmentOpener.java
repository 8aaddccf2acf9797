/*
 * Click listener that opens a MusicPlayListFragment for the adapter's recent-listen object, adding
 * it over fragment_layout and onto the back stack.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

public class PlaylistFragmentOpener implements View.OnClickListener {
    public final MainAdapter adapter;
    public PlaylistFragmentOpener(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = MusicPlayListFragment.initFragment(MainAdapter.getRecentListenObj(this.adapter), 1);
        // add rather than replace keeps the current fragment underneath, and addToBackStack lets
        // back remove the new one.
        MainAdapter.getFragmentManager(this.adapter).beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();
    }
}
