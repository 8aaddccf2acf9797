/*
 * Builds and runs the home "find music" screen. onCreate lays out the tab menu, toolbar and a
 * vertical RecyclerView whose MainAdapter gets a fixed, ordered list of section rows, and it
 * starts a new-hits fetch that is handed the same list. Whether a privacy dialog appears depends
 * on an intent extra and a stored preference. The dialog reads its text from an asset and keeps
 * its agree button disabled until the scroll listener changes it. Tab selections open the other
 * top-level activities. Storage changes, onResume and track changes all push fresh state into the
 * adapter.
 */
package com.dalranix.audioplayer.view.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.aidlStructure.MusicMenu;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.StorageChangeListener;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.STabMenu;
import com.dalranix.audioplayer.view.main.MainAdapter.ViewHolderType;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;
import com.dalranix.audioplayer.view.radio.RadioFMActivity;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;
import com.dalranix.audioplayer.view.setting.SettingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyAgreeClickListener;
import unnamed.RecommendFetchCallback;
import unnamed.ScrollButtonListener;

public class MainActivity extends BaseActivity implements STabMenu.TabMenuSelectListener, FragmentManager.OnBackStackChangedListener {


    public FragmentManager fragmentManager = null;
    public STabMenu tabMenu;
    public com.dalranix.audioplayer.view.main.MainAdapter adapter = null;
    public RecentChangeListener storageListener;

    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static boolean isLaunchbyNavi = false;
    /**
     * Stays null until showPrivacyDialog builds it.
     */
    public AlertDialog privacyDialog;

    /**
     * Static accessor for the adapter field; the inner storage listener goes through it to refresh
     * the recent section.
     */
    public static MainAdapter getAdapter(MainActivity activity) {
        return activity.adapter;
    }

    public static AlertDialog getPrivacyDialog(MainActivity activity) {
        return activity.privacyDialog;
    }

    /**
     * Loads TermsOfPrivacy.txt from the assets into a scrollable TextView and shows it in a dialog
     * whose only button is agree. The window is then sized by orientation. If the asset can't be
     * opened, the error is logged and no new dialog is built.
     */
    public final void showPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.show();
        }
        AssetManager am = getAssets();
        InputStream is = null;
        try {
            is = am.open("TermsOfPrivacy.txt");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // With cancelable off, neither the back key nor an outside tap closes the dialog, so
            // the agree button is the only way out.
            builder.setCancelable(false)
                    .setTitle(getString(R.string.sound_play_privacy))
                    .setPositiveButton(getString(R.string.agree), new PrivacyAgreeClickListener(this));
            TextView textView = new TextView(this);
            textView.setTextColor(Color.BLACK);
            textView.setText(SAPI.loadTextFile(is));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            ScrollView sv = new ScrollView(this);
            LinearLayout.LayoutParams svParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            sv.setLayoutParams(svParams);
            sv.addView(textView);
            builder.setView(sv);
            privacyDialog = builder.create();
            // The dialog must be shown before getButton and findViewById: an AlertDialog's buttons
            // and message view do not exist until it has been created.
            privacyDialog.show();
            // the agree button starts disabled; its original color is handed to the scroll listener
            int colorWhite = privacyDialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor();
            privacyDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            privacyDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.DKGRAY);
            // The custom text borrows the text size and padding of the dialog's built-in message
            // view, so it matches the theme's styling.
            final TextView messageView = privacyDialog.findViewById(android.R.id.message);
            // getTextSize returns pixels, so the size is applied in PX units; using SP here would
            // scale it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageView.getTextSize());
            int lft = messageView.getPaddingLeft();
            int top = messageView.getPaddingTop();
            int rig = messageView.getPaddingRight();
            int bot = messageView.getPaddingBottom();
            textView.setPadding(lft, top, rig, bot);
            sv.getViewTreeObserver().addOnScrollChangedListener(new ScrollButtonListener(this, colorWhite));
            // Copying the current window attributes first means only width, height and gravity
            // change.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(privacyDialog.getWindow().getAttributes());
            DisplayMetrics met = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(met);
            // Landscape on a 1920x1080 display gives a width of 1080 (the display height) and a
            // height of (int)(1920*0.4) = 768. Portrait at 1080x1920 pins the dialog to the bottom
            // with height 768 and leaves the width as it was.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lp.width = met.heightPixels;
                lp.height = (int) (met.widthPixels * 0.4f);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                lp.gravity = Gravity.BOTTOM;
                lp.height = (int) (met.heightPixels * 0.4f);
            }
            privacyDialog.getWindow().setAttributes(lp);
        } catch (IOException e) {
            Log.e("IOException", e.toString());
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream whether or not the dialog was built; a
            // failure to close is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Needs setContentView to have run first, because it looks up the toolbar title view.
     */
    public final void initToolbar() {
        TextView mTitle = (TextView) findViewById(R.id.toolbar_title);
        mTitle.setText(R.string.find_music);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // This activity registers itself as a back-stack listener; onBackStackChanged has an empty
        // body, so back-stack changes trigger nothing.
        fragmentManager.addOnBackStackChangedListener(this);
        // Created before the layout, so recent-list changes reach the adapter. It is torn down in
        // onDestroy.
        storageListener = new RecentChangeListener(this);
        hideMusicSystemUI();

        setContentView(R.layout.activity_main);
        tabMenu = (STabMenu) findViewById(R.id.tabMenu);
        tabMenu.setSelectListener(this);

        // Rescales the tab menu, toolbar and list views through the shared SUIDefine instance.
        SUIDefine.getInstance(this).selfAdjustAllView(tabMenu);
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.toolbar));
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.rvMain));
        initToolbar();

        RecyclerView rV = (RecyclerView) findViewById(R.id.rvMain);
        // The order of entries here is the order of rows on screen. The first row is TYPE_0, with
        // no category and an empty title, and each later row pairs a category with its localized
        // title and row type.
        List<EnumWithMain> data = new ArrayList<>();
        data.add(new EnumWithMain(null, "", ViewHolderType.TYPE_0));
        data.add(new EnumWithMain(ShaitecType.FEATUREDTODAY, getString(R.string.findMusic_featuredToday), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.SCENARIO, getString(R.string.findMusic_scenario), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.MOOD, getString(R.string.findMusic_mood), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.LookMore, getString(R.string.findMusic_recentListen), ViewHolderType.TYPE_D));
        data.add(new EnumWithMain(ShaitecType.CAMPAIGN, getString(R.string.findMusic_campaign), ViewHolderType.TYPE_E));
        data.add(new EnumWithMain(ShaitecType.GuessMusic, getString(R.string.findMusic_guessLike), ViewHolderType.TYPE_D));
        data.add(new EnumWithMain(ShaitecType.HotMusic, getString(R.string.findMusic_hot), ViewHolderType.TYPE_B));
        data.add(new EnumWithMain(ShaitecType.GENRE, getString(R.string.findMusic_genre), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.SINGER, getString(R.string.findMusic_singer), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.MOODSTATIONS, getString(R.string.findMusic_moodStations), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.GENRESTATIONS, getString(R.string.findMusic_genreStations), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.FOCUS, getString(R.string.findMusic_focus), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.TOPIC, getString(R.string.findMusic_topic), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.STARRECOMMEND, getString(R.string.findMusic_starRecommend), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.ABOUTLOVE, getString(R.string.findMusic_aboutLove), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.RELAX, getString(R.string.findMusic_relax), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.KTV, getString(R.string.findMusic_ktv), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.SPORT, getString(R.string.findMusic_sport), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.PARTY, getString(R.string.findMusic_party), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.GOTOWORK, getString(R.string.findMusic_goToWork), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.CONCENTRATE, getString(R.string.findMusic_concentrate), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.TIMEMACHINE, getString(R.string.findMusic_timeMachine), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.TVMOVIE, getString(R.string.findMusic_tvMovie), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.COVERSONG, getString(R.string.findMusic_coverSong), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.CONCERT, getString(R.string.findMusic_concert), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.SONGSTYLE, getString(R.string.findMusic_songStyle), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.FAMILY, getString(R.string.findMusic_family), ViewHolderType.TYPE_A));
        data.add(new EnumWithMain(ShaitecType.NEWSONG, getString(R.string.findMusic_newSong), ViewHolderType.TYPE_B));
        // The callback gets this activity and the very list object passed to MainAdapter below,
        // not a copy.
        SCaltazo.getRecommendByTag().fetch(TRecommendType.NEWHITS, new RecommendFetchCallback(this, data));

        adapter = new MainAdapter(data, this);
        rV.setAdapter(adapter);
        rV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The extra defaults to true, so an intent without it also takes this branch. That branch
        // stores the agreed flag and shows the register hint instead of the privacy dialog. The
        // privacy dialog opens only when the extra is false and the flag has not been saved yet.
        if (getIntent().getBooleanExtra("fromQuestionView", true)) {             // register flow
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putBoolean("isAgreePrivacy58", true);
            // commit writes synchronously, so the flag is saved before the hint dialog opens.
            edit.commit();
            showRegisterHintDialog();
        } else if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAgreePrivacy58", false) == false) {
            showPrivacyDialog();
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands teardown to the storage listener created in onCreate.
        storageListener.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the tab highlight to MAIN each time this screen comes back to the front.
        tabMenu.initSelectItem(STabMenu.TabMenuItem.MAIN);
        // The recent section and the greeting are rebuilt on every resume, because they may have
        // changed while another screen was in front.
        adapter.initRecently();
        adapter.updateHelloMessage();
        // Passing 0 for both animations suppresses the transition, matching the NO_ANIMATION flag
        // used when leaving through the tabs.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onTabMenuSelect(STabMenu.TabMenuItem item) {
        Intent i = new Intent();
        Bundle b = new Bundle();
        switch (item) {
            case MAIN:
                break;
            case RADIO:
                i.setClass(this, RadioFMActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                this.startActivity(i);
                break;
            case SEARCH:
                i.setClass(this, SearchForBackActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                this.startActivity(i);

                break;
            case MYMUSIC:
                i.setClass(this, MyMusicActivity.class);
                // Only the MyMusic target receives this extra bundle.
                b.putString("GA", "E50-50");
                i.putExtras(b);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                this.startActivity(i);
                break;
            case SETTING:
                i.setClass(this, SettingActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                this.startActivity(i);
                break;
        }
    }

    @Override
    public void onTrackChanged(STrack STrack) {
        super.onTrackChanged(STrack);
        // The base class handles the track change first; the adapter is told afterwards.
        adapter.onTrackChanged(STrack);
    }

    @Override
    public void onBackStackChanged() {
    }

    /**
     * Builds a MusicMenu from a title, an image URL and an action code.
     */
    public MusicMenu packageMusicMenu(String string, String img, int actionCode) {
        MusicMenu R = new MusicMenu();
        R.setMenuTitle(string);
        R.setImgURL(img);
        R.setActionCode(actionCode);
        return R;
    }


    //////////////////////////////////////////////////////////////////  recently
    private class RecentChangeListener extends StorageChangeListener {

        public RecentChangeListener(Context context) {
            super(context);
        }

        @Override
        public void onRecentlyAdd(String key) {
            super.onRecentlyAdd(key);
            getAdapter(MainActivity.this).initRecently();
        }

        @Override
        public void onRecentlyDelete(String key) {
            super.onRecentlyDelete(key);
            getAdapter(MainActivity.this).initRecently();
        }
    }

}
