/*
 * Click handler for one row of the main adapter: it opens a playlist fragment for the music item
 * at its fixed position, stacked over the fragment layout.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.main.MainTypeAAdapter;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

public class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Captured when the listener is created, so the item looked up is whatever sits at this index
     * at click time.
     */
    public final int position;
    public final MainTypeAAdapter adapter;

    public AdapterItemClickListener(MainTypeAAdapter adapter, int itemPos) {
        this.adapter = adapter;
        this.position = itemPos;
    }

    @Override
    public void onClick(View view) {
        // The item is cast to MusicOBJ, so any other item type at this position throws
        // ClassCastException.
        MusicListFragmentPresenter.MusicOBJ item = (MusicListFragmentPresenter.MusicOBJ) MainTypeAAdapter.getItems(adapter).get(position);
        Fragment fragment = MusicPlayListFragment.initFragment(item, 1);
        // add with addToBackStack keeps the current fragment under the new one, so Back removes
        // the playlist and shows it again.
        MainTypeAAdapter.getFragmentManager(adapter).beginTransaction()
                .add(R.id.fragment_layout, fragment)
                .addToBackStack(null)
                .commit();
    }
}
