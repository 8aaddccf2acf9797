package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

/**
 * Opens the "new hits" list of a banner over Home; Back closes it.
 */
public class NewHitsItemClickListener implements View.OnClickListener {
    public final MainAdapter adapter;
    public final int index;

    public NewHitsItemClickListener(MainAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = MusicPlayListFragment.initFragment(MainAdapter.getNewHitsItems(adapter).get(index), 1);
        MainAdapter.getFragmentManager(adapter).beginTransaction().add(R.id.fragment_layout, fragment)
                .addToBackStack(null).commit();
    }
}
