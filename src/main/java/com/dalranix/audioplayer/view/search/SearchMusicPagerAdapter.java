/*
 * Supplies the search pager's pages and tab views. getItem first looks in the fragment manager for
 * a fragment of the requested page's class and returns it, creating a new one with the stored
 * folder JSON only when none exists, so callers outside the pager can use getItem to reach a live
 * page. The page count comes from the tab titles array, and tabIcons and getTabView use the same
 * positions.
 */
package com.dalranix.audioplayer.view.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalranix.audioplayer.R;

public class SearchMusicPagerAdapter extends FragmentPagerAdapter {
    public String tabTitles[] = null;
    public Context context = null;
    public FragmentManager fragmentManager = null;
    public String folderJson;
    /**
     * fm is kept because getItem searches it for pages that already exist.
     */
    public SearchMusicPagerAdapter(FragmentManager fm, String[] tabTitles, Context context) {
        super(fm);
        this.tabTitles = tabTitles;
        this.context = context;
        this.fragmentManager = fm;
    }
    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Matching is by simple class name, so the first fragment of that class found in the
        // manager is returned; positions outside 0 to 3 return null.
        switch (position){
            case 0:
                if (fragmentManager.getFragments() != null)
                    for (Fragment f : fragmentManager.getFragments())
                        if (f.getClass().getSimpleName().equals(SearchLocalListFragment.class.getSimpleName()))
                            return f;
                // folderJson must be set before this point, since it is passed to a page only when
                // the page is created.
                return SearchLocalListFragment.newInstance(folderJson);
            case 1:
                if (fragmentManager.getFragments() != null)
                    for (Fragment f : fragmentManager.getFragments())
                        if (f.getClass().getSimpleName().equals(SearchYoutubeFragment.class.getSimpleName()))
                            return f;
                return SearchYoutubeFragment.newInstance(folderJson);
            case 2:
                if (fragmentManager.getFragments() != null)
                    for (Fragment f : fragmentManager.getFragments())
                        if (f.getClass().getSimpleName().equals(SearchSpotifyFragment.class.getSimpleName()))
                            return f;
                return SearchSpotifyFragment.newInstance(folderJson);
            case 3:
                if (fragmentManager.getFragments() != null)
                    for (Fragment f : fragmentManager.getFragments())
                        if (f.getClass().getSimpleName().equals(SearchKKBoxFragment.class.getSimpleName()))
                            return f;
                return SearchKKBoxFragment.newInstance(folderJson);
        }
        return null;
    }
    @Override public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
    /**
     * One icon per position, covering positions 0 to 3.
     */
    public int tabIcons[] = new int[]{
            R.drawable.selector_icon1,
            R.drawable.selector_icon3,
            R.drawable.selector_icon2,
            R.drawable.selector_icon4
    };

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_costom_tab, null);
        ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);

        // 84 is raw pixels, not dp, and applies only to the icon at position 1.
        if(position == 1) {
            icon.getLayoutParams().height = 84;
        }

        icon.setImageResource(tabIcons[position]);
        // The view for position 0 starts with the select background and in the selected state.
        if (position == 0) {
            view.findViewById(R.id.tabs_toobar_bg).setBackgroundResource(R.drawable.tab_bg_select);
            view.setSelected(true);
        }
        return view;
    }
    public void setFolderJson(String folderJson) {
        this.folderJson = folderJson;
    }
}
