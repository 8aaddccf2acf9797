/*
 * Hosts one My Music category in a single-page ViewPager. onCreate reads the GA tag and the type
 * from the intent extras, puts a PageTouchListener on a touch overlay, and calls loadMusicList.
 * loadMusicList picks a title for the type and passes it in a MusicOBJ to initPager. The pager
 * adapter returns an already-added FolderFragment or AllMusicTrackListFragment from the fragment
 * manager when one exists, and builds a new one otherwise. Back presses log a GA event before
 * leaving.
 */
package com.dalranix.audioplayer.view.editblemusiclist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.PageTouchListener;

/**
 * Activity of fragments for 我的音樂
 */
public class EditbleMusicListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public MyMusicType musicType = null;
    public ViewPager viewPager = null;
    public int currentPage = 0;
    public MusicPagerAdapter pagerAdapter = null;
    public String gaTag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_editble_music_list);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // bundle data
        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null, so the intent has to carry extras.
        gaTag = bundle.getString("GA", "");
        // -254 is the value passed to identify when the intent has no type extra.
        musicType = MyMusicType.identify(bundle.getInt("type", -254));
        // handle touching page scroll
        RelativeLayout rl_touch = (RelativeLayout) findViewById(R.id.rl_touch);
        rl_touch.setOnTouchListener(new PageTouchListener(this));
        loadMusicList();
    }

    public final void loadMusicList() {
        // Only the four listed types set up a pager; any other type only logs a warning and leaves
        // pagerAdapter null.
        switch (musicType) {
            case ALBUM:
                initPager(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_album), musicType, 0, gaTag));
                break;
            case ARTIST:
                initPager(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_artist), musicType, 0, gaTag));
                break;
            case GENRE:
                initPager(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_genre), musicType, 0, gaTag));
                break;
            case ALL_MUSIC:
                initPager(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_all), musicType, 0, gaTag));
                break;
            default:
                Log.w("MyMuiscListAdapter", "type undefine");
                break;
        }
    }

    public final void initPager(EditbleMusicListActivityPresenter.MusicOBJ musicOBJ) {
        pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), musicOBJ);
        // The pager is looked up again if it is null before the adapter is set.
        if (viewPager == null) {
            viewPager = (ViewPager) findViewById(R.id.viewpager);
        }
        viewPager.setAdapter(pagerAdapter);
        // 4 dp is converted to pixels, e.g. 12 px at density 3.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(margin);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // E50-41 is logged unchanged; any other tag gets "-01" appended, e.g. "E50-10" becomes
        // "E50-10-01".
        if (gaTag.equals("E50-41")) {
            GA.getInstance().vLog("E50-41");
        } else {
            GA.getInstance().vLog(gaTag + "-01");
        }
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // getItem returns the fragment already in the manager when there is one, so the list that
        // is shown is the one refreshed; the cast holds only when the adapter serves an
        // AllMusicTrackListFragment.
        AllMusicTrackListFragment fragment = (AllMusicTrackListFragment) pagerAdapter.getItem(position);
        fragment.vSearchList();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCurrentItem(boolean isRight) {
        if (isRight) {
            // ViewPager clamps the index to its pages, so with one page either direction stays on
            // page 0.
            viewPager.setCurrentItem(currentPage + 1);
        } else {
            viewPager.setCurrentItem(currentPage - 1);
        }
    }

    private static class MusicPagerAdapter
            extends FragmentPagerAdapter {

        public EditbleMusicListActivityPresenter.MusicOBJ musicObj = null;
        public FragmentManager fragmentManager = null;

        public MusicPagerAdapter(FragmentManager manager, EditbleMusicListActivityPresenter.MusicOBJ obj) {
            super(manager);
            musicObj = obj;
            fragmentManager = manager;
        }

        @Override
        public Fragment getItem(int position) {
            switch (musicObj.b) {
                case ALBUM:
                case ARTIST:
                case GENRE:
                    // An existing fragment is matched by simple class name and reused, so a
                    // recreated activity does not add a second copy.
                    if (fragmentManager.getFragments() != null) {
                        for (Fragment fragment : fragmentManager.getFragments()) {
                            if (fragment.getClass().getSimpleName().equals(FolderFragment.class.getSimpleName())) {
                                return fragment;
                            }
                        }
                    }
                    return FolderFragment.initFragment(musicObj);
                default: {
                    if (fragmentManager.getFragments() != null) {

                        for (Fragment fragment : fragmentManager.getFragments()) {
                            if (fragment.getClass().getSimpleName().equals(AllMusicTrackListFragment.class.getSimpleName())) {
                                return fragment;
                            }
                        }
                    }
                    return AllMusicTrackListFragment.initFragment(musicObj.a, musicObj.b, musicObj.d);
                }
            }
        }

        @Override
        public int getCount() {
            // Always a single page, whatever the type.
            return 1;
        }
    }
}
