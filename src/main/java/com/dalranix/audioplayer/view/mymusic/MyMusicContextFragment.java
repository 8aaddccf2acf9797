/*
 * Hosts the "my music" list screen: a tab strip, a non-swipeable ViewPager filled by
 * MyMusicPagerAdapter from `tabTitles`, and a toolbar with back and edit buttons. `onAttach`
 * requires the host to be both an IOnContextFragmentReadyListener and a BaseActivity, and each
 * `onResume` passes the ViewPager to that listener. Tab backgrounds are restyled by
 * MyMusicTabSelectedListener, which reads and writes `selectedTab` and calls `styleTabs` through
 * the static accessors. The argument "save" chooses the starting page, and a nonzero value also
 * hides the edit button.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.NonSwipeableViewPager;
import com.dalranix.audioplayer.view.search.IOnFragmentReadyListener;

import unnamed.MyMusicTabSelectedListener;

public class MyMusicContextFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, IOnFragmentReadyListener {
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public RelativeLayout editButton;
    public View rootView = null;
    public BaseActivity activity = null;
    /**
     * Passed to the pager adapter, which builds the pages and custom tab views from it.
     */
    public String[] tabTitles = {"自己的列表", "Youtube", "Spotify"};
    /**
     * Updated by the tab listener through `setSelectedTab` and written to the saved state under
     * "save".
     */
    public int selectedTab = 0;
    public IOnContextFragmentReadyListener readyListener = null;

    // Accessors used by the tab listener class.
    public static void callStyleTabs(MyMusicContextFragment fragment, TabLayout.Tab tab) {
        fragment.styleTabs(tab);
    }

    public static int getSelectedTab(MyMusicContextFragment fragment) {
        return fragment.selectedTab;
    }

    public static NonSwipeableViewPager getViewPager(MyMusicContextFragment fragment) {
        return fragment.viewPager;
    }

    /**
     * Returns the value it stores, so a caller can assign the field and use the value in one
     * expression.
     */
    public static int setSelectedTab(MyMusicContextFragment fragment, int selectedTab) {
        fragment.selectedTab = selectedTab;
        return selectedTab;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both casts share one try block, so a host that implements the listener but is not a
        // BaseActivity also fails here, with the same listener-interface message.
        try {
            readyListener = (IOnContextFragmentReadyListener) context;
            activity = (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement IOnContextFragmentReadyListener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        outState.putInt("save", selectedTab);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_music_context, container, false);

        //取得viewpager+tab
        setupTabs(savedInstanceState);

        //adjust all view
        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView.findViewById(R.id.searchview_fragment_root));

        //設定toolbar&按鈕
        setupToolbar();

        return rootView;
    }

    public final void setupToolbar() {
        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.my_music));

        RelativeLayout backButton = (RelativeLayout) rootView.findViewById(R.id.blue_back_btn);
        editButton = (RelativeLayout) rootView.findViewById(R.id.edit_btn);

        backButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);

        // For example, with "save" = 2 the edit button is invisible. With 0, no "save" key, or no
        // arguments at all, it stays visible.
        if (getArguments() != null && getArguments().getInt("save") != 0) {
            editButton.setVisibility(View.INVISIBLE);
        }

        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // Replaces the `my_music` title set at the top of this method, so the toolbar shows
        // `my_music_list`.
        toolbarTitle.setText(getString(R.string.my_music_list));

    }

    public final void setupTabs(Bundle savedInstanceState) {
        // 建立畫面:管理音樂
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        MyMusicPagerAdapter pagerAdapter = new MyMusicPagerAdapter(getChildFragmentManager(), tabTitles, getContext());
        viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.viewpager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(pagerAdapter);
        // `setupWithViewPager` rebuilds the tabs from the adapter, so the custom tab views must be
        // set after this call or they would be discarded.
        tabLayout.setupWithViewPager(viewPager);

        //tab直間隔
        //this will set viewPager's margin
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(px);

        // `getTabView(i)` supplies the view that contains `tabs_toobar_bg`, which `styleTabs`
        // depends on.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }

        viewPager.addOnPageChangeListener(this);
        tabLayout.setOnTabSelectedListener(new MyMusicTabSelectedListener(this));

        // `Bundle.getInt` returns 0 when the key is absent, so arguments without "save" open the
        // first page.
        if (null != getArguments())
            viewPager.setCurrentItem(getArguments().getInt("save"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        readyListener = null;
        viewPager = null;
    }

    @Override
    public void onChildFragmentReady(int id) {
    }

    @Override
    public void onChildFragmentDestroyView(int id) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.blue_back_btn:
                // Pops synchronously, which removes this fragment before the click handler
                // returns. A host that holds it without a back stack entry is closed instead.
                if (!activity.getSupportFragmentManager().popBackStackImmediate()) activity.finish();
                break;
            case R.id.edit_btn:
                Bundle bundle = new Bundle();
                Fragment foldEditfragment = null;
                bundle.putString("text", getString(R.string.my_music_list));
                // The edit screen is added to the activity's `fragment_layout` through the
                // activity's fragment manager, not this fragment's child manager, and gets its
                // title from the "text" argument.
                foldEditfragment = new FolderEditFragment();
                foldEditfragment.setArguments(bundle);
                activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, foldEditfragment).addToBackStack(null).commit();
                break;


        }

    }

    @Override
    public void onPageSelected(int position) {

        // Logs one analytics event per known page position; any other position logs nothing.
        switch (position) {
            case 0:
                GA.getInstance().vLog("E30-03", "我的音樂-MyMusic", "MyMusic");
                break;
            case 1:
                GA.getInstance().vLog("E30-03", "我的音樂-Youtube", "Youtube");
                break;
            case 2:
                GA.getInstance().vLog("E30-03", "我的音樂-Spotify", "Spotify");
                break;
            case 3:
                GA.getInstance().vLog("E30-03", "我的音樂-KKBOX", "KKBOX");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host receives the current ViewPager on every resume, not just the first.
        readyListener.onContextFragmentReady(viewPager);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The clicked tab gets the selected background, tabs to its left get the left background, and
     * tabs to its right get the right background. For example, with three tabs and tab 1 clicked,
     * tab 0 becomes left, tab 1 selected and tab 2 right. This needs the custom views set in
     * `setupTabs`, because each background is found inside `getCustomView()`.
     */
    public final void styleTabs(TabLayout.Tab selectedTab) {
        int clickedTabPosition = selectedTab.getPosition();

        // Changes selected and not selected custom tabs background
        selectedTab.getCustomView().findViewById(R.id.tabs_toobar_bg).setBackgroundResource(R.drawable.tab_bg_select);

        // Loop trough not selected tabs and change background drawables
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i);
            View layout = tabLayout.getTabAt(i).getCustomView();

            if (i < clickedTabPosition) {
                layout.findViewById(R.id.tabs_toobar_bg).setBackgroundResource(R.drawable.tab_bg_left);
            } else if (i > clickedTabPosition) {
                layout.findViewById(R.id.tabs_toobar_bg).setBackgroundResource(R.drawable.tab_bg_right);
            }
        }
    }
}
