package unnamed;

import android.support.design.widget.TabLayout;

import com.dalranix.audioplayer.view.mymusic.MyMusicContextFragment;

/**
 * A tab tap restyles the tabs, turns the pager to that page and remembers it.
 */
public class MyMusicTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MyMusicContextFragment fragment;

    public MyMusicTabSelectedListener(MyMusicContextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MyMusicContextFragment.callStyleTabs(fragment, tab);
        MyMusicContextFragment.getViewPager(fragment).setCurrentItem(tab.getPosition());
        MyMusicContextFragment.setSelectedTab(fragment, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
