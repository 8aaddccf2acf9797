/*
 * Opens the play list screen for the first campaign in the main adapter's list when a view is
 * clicked, and does nothing while that list is empty.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

public class PlayListClickListener implements View.OnClickListener {
    public final MainAdapter adapter;

    public PlayListClickListener(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The size check keeps get(0) from throwing on an empty list.
        if (MainAdapter.getCampaignList(adapter).size() > 0) {
            Fragment fmt = MusicPlayListFragment.initFragment(
                    (MusicListFragmentPresenter.MusicOBJ) MainAdapter.getCampaignList(adapter).get(0), 1);
            // Because the fragment is added to the back stack with a null name, pressing back
            // removes it and shows the previous content of fragment_layout.
            MainAdapter.getFragmentManager(adapter).beginTransaction().add(R.id.fragment_layout, fmt).addToBackStack(null).commit();
        }
    }
}
