/*
 * Feeds a ViewPager with track pages in the same way as the B adapter. Each page view is its own
 * key, and POSITION_NONE makes setList rebuild every page. onTrackChanged forwards a track to
 * every page in the current list so each one updates its playing highlight.
 */
package com.dalranix.audioplayer.view.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalranix.audioplayer.api.base.STrack;

import java.util.ArrayList;
import java.util.List;

public class MainTypeDPagerAdapter extends PagerAdapter {

    public List<MainTypeDPageView> pages = new ArrayList<>();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.pages.get(position));
        return this.pages.get(position);
    }

    public void setList(List<MainTypeDPageView> pages){
        this.pages = pages;
        notifyDataSetChanged();
    }

    /**
     * Loops over the adapter's whole list, not only the pages currently attached to the container,
     * so pages off screen are updated too. A null track is passed on unchanged, and each page
     * ignores it.
     */
    public void onTrackChanged(STrack track){

        for(MainTypeDPageView pageView : pages){
            pageView.updatePlayingIndicate(track);
        }
    }
}
