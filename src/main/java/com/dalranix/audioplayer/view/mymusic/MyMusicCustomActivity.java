/*
 * Hosts the "my music" list screen: a single content fragment shown in a fragment container under
 * a toolbar with a back button and an edit button. onCreate reads the starting page from the
 * launch intent, or from the saved state on restore, then wires the toolbar and puts the list
 * fragment into the container. currentPage is shared with the pager listener and the edit button:
 * once the content fragment reports its ViewPager, the pager is moved to currentPage and a
 * page-change listener is attached. The edit button shows only while page 0 is current, and it
 * opens the folder editor.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.search.IChildFragmentToActivityListenter;

import unnamed.MyMusicPageChangeListener;

public class MyMusicCustomActivity extends BaseActivity implements IOnContextFragmentReadyListener, IChildFragmentToActivityListenter, View.OnClickListener {

    /**
     * Keyed by page index; only key 1 is ever filled, with the list fragment and its toolbar
     * title.
     */
    public SparseArray<InitFragment> fragments = new SparseArray<>();
    public TextView titleView = null;
    public FragmentManager fragmentManager = null;
    public RelativeLayout editButton = null;
    /**
     * Starts at -1 until readFlag or initFragments sets it, so the first toolbar setup hides the
     * edit button unless the start page is 0.
     */
    public int currentPage = -1;
    /**
     * Created lazily and kept, so the same instance can be removed and re-added each time a
     * ViewPager is reported.
     */
    private MyMusicPageChangeListener pageChangeListener = null;

    /**
     * 供外部 listener 設定目前頁面
     */
    public static int setCurrentPage(MyMusicCustomActivity activity, int page) {
        activity.currentPage = page;
        return page;
    }

    /**
     * 供外部 listener 取得編輯按鈕
     */
    public static RelativeLayout getEditButton(MyMusicCustomActivity activity) {
        return activity.editButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideMusicSystemUI();
        setContentView(R.layout.activity_my_music);

        //讀FLag
        readFlag(savedInstanceState);

        //載入ToorBar
        this.initToolbar();

        //初始化 Fragment
        this.initFragments(savedInstanceState);

        //ContentView調整
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.TOP_LinearLayout));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in initFragments under the same "save" key, because readFlag skips the intent
        // when a saved state exists.
        outState.putInt("save", currentPage);
    }


    /**
     * 讀bundle中的Flag
     */
    public final void readFlag(Bundle bundle) {

        // Only on a fresh start: a launch with no "flag" extra starts on page 0, as the "my" entry
        // in MyMusicFragment does.
        if (bundle == null)
            currentPage = this.getIntent().getExtras().getInt("flag", 0);
    }

    /**
     * 把BlueToolbar 設到View上
     */
    public final void initToolbar() {

        RelativeLayout leftButton = (RelativeLayout) findViewById(R.id.blue_back_btn);
        editButton = (RelativeLayout) findViewById(R.id.edit_btn);

        leftButton.setVisibility(View.VISIBLE);

        if (currentPage == 0)
            editButton.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.toolbar_title);
    }

    @Override
    public void onBackPressed() {

        GA.getInstance().vLog("E50-51");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.blue_back_btn:
                finish();
                break;
            case R.id.edit_btn:

                // Going back to 0 means the next onContextFragmentReady puts the pager on the
                // first page when the user returns from the editor.
                currentPage = 0;

                GA.getInstance().vLog("E50-52");
                intent.setClass(this, FolderEditActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onFlagFragment(int flag) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the page entries so they do not keep fragments once the activity is gone.
        fragments.clear();

        fragmentManager = null;
    }

    /**
     * Fragment回报
     */
    @Override
    public void onContextFragmentReady(ViewPager viewPager) {

        // Applies the start page after the fragment reports its pager, since the pager does not
        // exist when onCreate runs.
        viewPager.setCurrentItem(currentPage);

        if (editButton != null) {
            if (currentPage == 0)
                editButton.setVisibility(View.VISIBLE);
        }

        if (pageChangeListener == null)
            pageChangeListener = new MyMusicPageChangeListener(this);
        // Removing first keeps the listener registered only once when the fragment reports its
        // pager again, for example on each resume.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 使用Fragment component 刪除原本的Fragment
     */
    public final void showFragment(int pageIndex) {

        // The page must already have an entry in fragments, or get returns null here.
        this.replaceFragment(fragments.get(pageIndex).fragment);
        titleView.setText(fragments.get(pageIndex).title);
    }

    /**
     * 取代 Fragment 如 shoFragment
     */
    public final void replaceFragment(Fragment fragment) {

        // Skips the transaction while the activity is finishing.
        if (!this.isFinishing())
            this.fragmentManager.beginTransaction().replace(R.id.fragment_layout, fragment).commit();
    }

    /**
     * 初始化Fragment
     */
    public final void initFragments(Bundle savedInstanceState) {

        fragmentManager = this.getSupportFragmentManager();

        /**
         * 無保存位置
         * */
        if (savedInstanceState == null) {

            fragments.put(1, new InitFragment(getString(R.string.my_music_list), new MyMusicContextFragment()));
        } else {

            // On restore the saved page wins over the intent flag, with 0 as the fallback.
            currentPage = savedInstanceState.getInt("save", 0);

            for (Fragment fragment : fragmentManager.getFragments()) {

                // Reuses the fragment the FragmentManager restored, matched by simple class name,
                // instead of creating a second instance.
                if (fragment.getClass().getSimpleName().equals(MyMusicContextFragment.class.getSimpleName()))
                    fragments.put(1, new InitFragment(getString(R.string.my_music_list), fragment));
            }
        }

        // Both branches fill key 1, so page 1 is always the one shown.
        this.showFragment(1);
    }

    /**
     * 建立initFragment
     */
    public class InitFragment {

        public String title;
        public Fragment fragment;

        public InitFragment(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

}
