/*
 * Hosts a single search page fragment under a bottom tab menu and is started with a Parameter
 * object that travels as JSON in the intent. onCreate parses that parameter and raises two
 * one-shot flags. The page later calls back through onContextFragmentReady, which stores its
 * ViewPager and runs the default keyword search once, and through onFlagFragment, which steers the
 * pager to the requested tab. Choosing another tab in the menu brings the matching activity to the
 * front without animation.
 */
package com.dalranix.audioplayer.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.google.gson.Gson;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.STabMenu;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;
import com.dalranix.audioplayer.view.radio.RadioFMActivity;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SearchForBackActivity extends BaseActivity implements STabMenu.TabMenuSelectListener,
     IOnContextFragmentReadyListener,
     IChildFragmentToActivityListenter,
     MusicSettingDialog.Callback{

    /**
     * Pairs a page title with the search fragment shown for it.
     */
    static class PageHolder{
        public SearchMusicContextFragment fragment;
        public String title;
        public PageHolder(String title, SearchMusicContextFragment fragment){
            this.title = title;
            this.fragment = fragment;
        }
    }
    /**
     * Launch options, which startActivity serializes into the intent with Gson and parseParameter
     * reads back.
     */
    public static class Parameter {
        public int tabIndex;
        public String defaultKeyword;
        public String gaTag;
        public String targetFolderJson;
    }

    public PageHolder pageHolder;
    /**
     * parseParameter sets both flags, and each is cleared once the default search or the requested
     * tab has been applied.
     */
    public boolean pendingFragmentReady = false;
    public boolean pendingTabSelect = false;
    public ViewPager viewPager = null;
    public Parameter parameterg;
    public STabMenu tabMenu;
    public TextView toolbarTitle=null;

    public static void startActivity(Context context, Parameter parameter) {
        Intent intent = new Intent(context, SearchForBackActivity.class);
        intent.putExtra("ARG_PARAMETER_STRING", new Gson().toJson(parameter));
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_find_music_back);

        // Get the parameter and decide after fragment created
        parseParameter();

        initToolbar();
        // parseParameter must run first, because this line reads targetFolderJson from the parsed
        // parameter.
        SearchMusicContextFragment searchMusicContextFragment = SearchMusicContextFragment.newInstance(parameterg.targetFolderJson);
        pageHolder = new PageHolder(getString(R.string.search_music), searchMusicContextFragment);
        showPage(pageHolder);
        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.TOP_LinearLayout));
        tabMenu = (STabMenu)findViewById(R.id.tabMenu);
        tabMenu.setSelectListener(this);
        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.tabMenu));


    }
    public void initToolbar(){

    }
    @Override
    public void onResume() {
        super.onResume();
        tabMenu.initSelectItem(STabMenu.TabMenuItem.SEARCH);
        // Passing zero for both animations turns off the transition when this screen resumes.
        overridePendingTransition(0, 0);
    }

    public final void showPage(PageHolder pageHolder) {
        // Nothing is committed once the activity is finishing.
        if(isFinishing())
            return;
        getSupportFragmentManager()
                .beginTransaction()

                .replace(R.id.fragment_layout, pageHolder.fragment)
                .commit();
    }

    public final void parseParameter() {
        String json = getIntent().getStringExtra("ARG_PARAMETER_STRING");
        try {
            // Malformed JSON or a missing extra leaves parameterg null, and the check below then
            // substitutes a Parameter with default field values.
            parameterg = new Gson().fromJson(json, Parameter.class);
        }catch (Exception e){
            //ignore
        }

        if(parameterg == null)
            parameterg = new Parameter();
        pendingFragmentReady = true;
        pendingTabSelect = true;
    }

    @Override
    public void onBackPressed() {
        GA.getInstance().vLog("E30-11");
        super.onBackPressed();
    }

    @Override
    public void onContextFragmentReady(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (pendingFragmentReady) {
            // Extras are present whenever the screen was opened through startActivity. Without
            // them the default search is skipped, but the flag is still cleared, so this block
            // runs at most once.
            if (null == getIntent().getExtras()) {
                //do nothing
            } else {
                pageHolder.fragment.vSearchAfter(parameterg.defaultKeyword);
            }
            pendingFragmentReady = false;
        }
    }

    @Override
    public void onSearchMusic(String keyword) {
        // Any open player is closed before new results are requested.
        if(getPlayer()!=null && getPlayer().isPlayerOpened()){
            getPlayer().closePlayer();
        }
        pageHolder.fragment.vSearchAfter(keyword);
    }

    @Override
    public void onTabMenuSelect(STabMenu.TabMenuItem item) {
        Intent intent = new Intent();
        Bundle bundle =new Bundle();
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one. The SEARCH item has no case, so choosing it does nothing here.
        switch (item) {
            case MAIN:

                intent.setClass(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;

            case RADIO:
                intent.setClass(this, RadioFMActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case MYMUSIC:
                intent.setClass(this, MyMusicActivity.class);
                // Only My Music is given an extra, a "GA" string passed in the bundle.
                bundle.putString("GA","E50-50");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case SETTING:
                intent.setClass(this, SettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onFlagFragment(int prevPageIndex) {
        // Relies on onContextFragmentReady having stored viewPager before the first flag arrives.
        if (pendingTabSelect) {
            if (null == getIntent().getExtras()) {
                // do nothing
            } else {
                // Example: with tabIndex 2, a flag for page 1 selects page 1 below while the flag
                // stays set, and a later flag for page 2 selects page 2 and clears it.
                if (prevPageIndex == parameterg.tabIndex) {
                    viewPager.setCurrentItem(parameterg.tabIndex);
                    pendingTabSelect = false;
                }
                // when tab 2 is requested, tab 1 is selected once it is flagged
                if((parameterg.tabIndex == 2)&&(prevPageIndex == 1)){
                    viewPager.setCurrentItem(1);}
            }




        }
    }

    @Override
    public void onDestroy() {
        // Drops the pager reference before the activity is torn down.
        viewPager = null;
        super.onDestroy();
    }
}
