/*
 * Shows a music list as swipeable pages, one fragment per entry. onCreate reads title, type and GA
 * label from the intent extras, builds the presenter and asks it for pages. The presenter answers
 * through dataReady, which builds the pager adapter, possibly before onCreate returns. Selecting a
 * page records currentPage and refreshes that fragment, and nextPage and previousPage step from
 * the recorded page.
 */
package com.dalranix.audioplayer.view.musiclist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;

import java.util.ArrayList;

public class MusicPlayListActivity extends BaseActivity implements MusicListActivityPresenter.IActivityDataCall, ViewPager.OnPageChangeListener {
    public MusicListActivityPresenter presenter = null;
    public ViewPager viewPager = null;
    public int currentPage = 0;
    public MusicPagerAdapter pagerAdapter = null;
    public String gaLabel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_music_list);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title", "");
        // A missing type extra reaches identify as -254.
        ShaitecType type = ShaitecType.identify(bundle.getInt("type", -254));
        gaLabel = bundle.getString("GA", "");
        presenter = new MusicListActivityPresenter(type, this, title, gaLabel);
        // viewPager is looked up before this call because the recently played case calls
        // dataReady, and so showPages, synchronously.
        presenter.getMusicFragment();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager = null;
        presenter = null;
    }

    @Override
    public void onPlayerAttached() {
        super.onPlayerAttached();
    }

    @Override
    public void dataReady(ArrayList<MusicListActivityPresenter.MusicOBJ> musicList) {
        showPages(musicList);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * instantiateItem returns the fragment the adapter already holds for that position when there
     * is one, so both calls reach the page the user is now on.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        ((MusicPlayListFragment) pagerAdapter.instantiateItem(viewPager, position)).vSearchList();
        ((MusicPlayListFragment) pagerAdapter.instantiateItem(viewPager, position)).onReView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Relies on currentPage, which only onPageSelected updates; ViewPager clamps the index, so
     * stepping past either end stays on the edge page.
     */
    public void nextPage() {
        viewPager.setCurrentItem(currentPage + 1);
    }

    public void previousPage() {
        viewPager.setCurrentItem(currentPage - 1);
    }

    public final void showPages(ArrayList<MusicListActivityPresenter.MusicOBJ> musicItems) {
        pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), musicItems);
        // Finds the pager again if the field has been cleared, as onDestroy does.
        if (viewPager == null)
            viewPager = (ViewPager) findViewById(R.id.viewpager);
        // 4dp converted to pixels for the current density, e.g. 8px at density 2.0.
        int unUseSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(unUseSpace);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
    }


    public void requestDisallowInterceptTouchEvent() {
        viewPager.requestDisallowInterceptTouchEvent(true);
    }


    @Override
    public void onBackPressed() {
        // The extras default makes gaLabel at least "", so the string switch does not see null;
        // only "E50-60" logs an event before the normal back handling.
        switch (gaLabel) {
            case "E50-60":
                GA.getInstance().vLog("E50-60-01");
                break;
        }
        super.onBackPressed();
    }

    static class MusicPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<MusicListActivityPresenter.MusicOBJ> musicItems = null;

        public MusicPagerAdapter(FragmentManager fm, ArrayList<MusicListActivityPresenter.MusicOBJ> musicItems) {
            super(fm);
            this.musicItems = musicItems;
        }

        /**
         * Copies the activity-side entry field by field into the fragment-side MusicOBJ, with
         * typeValue before sequence as its constructor expects; playListID is left unset.
         */
        @Override
        public Fragment getItem(int position) {
            MusicListActivityPresenter.MusicOBJ item = musicItems.get(position);
            return MusicPlayListFragment.initFragment(new MusicListFragmentPresenter.MusicOBJ(item.subTitle,
                    item.typeValue, item.sequence, item.coverUrl, item.gaLabel), position);
        }

        @Override
        public int getCount() {
            return musicItems.size();
        }
    }
}
