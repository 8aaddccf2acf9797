/*
 * Feeds a ViewPager with page views built elsewhere. Each page view serves as its own key object:
 * it is added to the container when instantiated and removed when destroyed. Because
 * getItemPosition always returns POSITION_NONE, calling setList makes the pager drop every page
 * and instantiate them again from the new list.
 */
package com.dalranix.audioplayer.view.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MainTypeBPagerAdapter extends PagerAdapter {

    public List<MainTypeBPageView> pages = new ArrayList<>();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check holds because instantiateItem returns the page view itself as the
        // key.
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

    public void setList(List<MainTypeBPageView> pages){
        this.pages = pages;
        notifyDataSetChanged();
    }
}
