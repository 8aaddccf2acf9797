package unnamed;

import com.dalranix.audioplayer.view.DividerItemDecoration;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

/**
 * The divider between the tracks of a playlist page.
 */
public class DividerDecoration extends DividerItemDecoration {
    public final MusicPlayListFragment fragment;

    public DividerDecoration(MusicPlayListFragment fragment, Config config) {
        super(config);
        this.fragment = fragment;
    }
}
