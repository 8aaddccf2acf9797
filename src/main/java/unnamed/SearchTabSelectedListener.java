/*
 * Keeps the fragment's ViewPager and saved tab index in step with TabLayout: a selected tab is
 * highlighted, the pager moves to its position and that position is stored; reselect and unselect
 * do nothing.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

public class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SearchMusicContextFragment fragment;

    public SearchTabSelectedListener(SearchMusicContextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SearchMusicContextFragment.highlightTab(fragment, tab);
        SearchMusicContextFragment.getViewPager(fragment).setCurrentItem(tab.getPosition());
        tab.select();
        SearchMusicContextFragment.setTabIndex(fragment, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
}
