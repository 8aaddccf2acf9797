/*
 * Supplies the four tabbed pages of the personal music pager: the edit list and three platform
 * playlists. getItem looks for a fragment of the wanted class that the FragmentManager already
 * holds and reuses it, and creates a new one only when none is found. getTabView builds each tab's
 * custom view, with the first tab shown as selected.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalranix.audioplayer.R;

public class MyMusicPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager = null;
    public Context context;
    public String[] titles;
    /**
     * Indexed by tab position in getTabView, so it must keep the same order as getItem's cases.
     */
    public int[] tabIcons = new int[]{
            R.drawable.selector_icon1,
            R.drawable.selector_icon3,
            R.drawable.selector_icon2,
            R.drawable.selector_icon4
    };

    public MyMusicPagerAdapter(FragmentManager fm, String[] titles, Context context) {
        super(fm);
        this.titles = titles;
        this.context = context;
        this.fragmentManager = fm;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every page as changed whenever notifyDataSetChanged is called, so
        // pages are rebuilt rather than kept by position.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so titles must not have more entries than getItem and
        // tabIcons can handle (four).
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:

                // Matching by simple class name returns the instance already held by the
                // FragmentManager, for example after a restore, instead of adding a duplicate.
                if (fragmentManager.getFragments() != null)
                    for (Fragment fragment : fragmentManager.getFragments())
                        if (fragment.getClass().getSimpleName().equals(MyEditListFragment.class.getSimpleName()))
                            return fragment;

                return new MyEditListFragment();
            case 1:

                if (fragmentManager.getFragments() != null)
                    for (Fragment fragment : fragmentManager.getFragments())
                        if (fragment.getClass().getSimpleName().equals(MyYoutubeFragment.class.getSimpleName()))
                            return fragment;

                return new MyYoutubeFragment();
            case 2:

                if (fragmentManager.getFragments() != null)
                    for (Fragment fragment : fragmentManager.getFragments())
                        if (fragment.getClass().getSimpleName().equals(MySpotifyFragment.class.getSimpleName()))
                            return fragment;

                return new MySpotifyFragment();
            case 3:

                if (fragmentManager.getFragments() != null)
                    for (Fragment fragment : fragmentManager.getFragments())
                        if (fragment.getClass().getSimpleName().equals(MyKKBOXFragment.class.getSimpleName()))
                            return fragment;

                return new MyKKBOXFragment();
            default:
                // Positions outside 0–3 yield no fragment.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_costom_tab, null);
        ImageView img = (ImageView) v.findViewById(R.id.tab_icon);

        // Only tab 1's icon gets a fixed height of 84 pixels.
        if (position == 1)
            img.getLayoutParams().height = 84;

        img.setImageResource(tabIcons[position]);

        // Tab 0 starts with the selected background and state, to match the pager's first page.
        if (position == 0) {
            v.findViewById(R.id.tabs_toobar_bg).setBackgroundResource(R.drawable.tab_bg_select);
            v.setSelected(true);
        }

        return v;
    }


}
