package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.main.MainTypeBPageView;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

import java.util.ArrayList;

/**
 * Third card of a card page: opens its list over Home; Back closes it.
 */
public class BPageCard3ClickListener implements View.OnClickListener {
    public final MainTypeBPageView view;
    public final ArrayList list;

    public BPageCard3ClickListener(MainTypeBPageView view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = MusicPlayListFragment.initFragment((MusicListFragmentPresenter.MusicOBJ) list.get(2), 1);
        MainTypeBPageView.getFragmentManager(view).beginTransaction().addToBackStack(null)
                .add(R.id.fragment_layout, fragment).commit();
    }
}
