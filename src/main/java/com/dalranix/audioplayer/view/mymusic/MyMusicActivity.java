/*
 * Top-level "my music" screen. It shows a user header, a set of category rows that each open a
 * fragment over `fragment_layout`, and a tab menu that switches to the other main activities.
 * `onCreate` sets the scroll view, cover height and radius image before attaching
 * `MyMusicScrollListener`, which reads those three values through the static accessors while the
 * user scrolls. Each `onResume` re-selects the tab, turns off the transition animation and
 * rebuilds the header from the current login state. Implementing IOnContextFragmentReadyListener
 * is required by MyMusicContextFragment, which casts its host to it.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.STabMenu;
import com.dalranix.audioplayer.view.editblemusiclist.AllMusicTrackListFragment;
import com.dalranix.audioplayer.view.editblemusiclist.EditbleMusicListActivityPresenter;
import com.dalranix.audioplayer.view.editblemusiclist.FolderFragment;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicType;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;
import com.dalranix.audioplayer.view.player.SCircularImageView;
import com.dalranix.audioplayer.view.radio.RadioFMActivity;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;
import com.dalranix.audioplayer.view.setting.SettingActivity;

import unnamed.ArtworkImageListener;
import unnamed.MyMusicScrollListener;

public class MyMusicActivity extends BaseActivity implements STabMenu.TabMenuSelectListener, View.OnClickListener, IOnContextFragmentReadyListener {


    /**
     * Volley ImageLoader built on the shared request queue and LRU image cache; used to load the
     * user icon in `refreshUserHeader`.
     */
    public ImageLoader imageLoader;
    public SCircularImageView userPhoto;
    public STabMenu tabMenu;
    public ScrollView scrollView;
    /**
     * Taken from the layout params of `ivRadius` after `selfAdjustAllView` has run on that view.
     * If the layout declares match_parent or wrap_content, this holds the Android constant -1 or
     * -2 rather than pixels.
     */
    public int coverHeight;
    public ImageView radiusImage;

    // Accessors used by the listener classes.
    public static ScrollView getScrollView(MyMusicActivity activity) {
        return activity.scrollView;
    }

    public static int getCoverHeight(MyMusicActivity activity) {
        return activity.coverHeight;
    }

    public static ImageView getRadiusImage(MyMusicActivity activity) {
        return activity.radiusImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.fragment_my_music);

        imageLoader = new ImageLoader(Volley.getInstance(this).getRequestQueue(), LruImageCache.getInstance(this));

        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.toolbar));
        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.tabMenu));
        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.embeddedCoverList_root));
        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.ivRadius));
        // These lookups must come before the scroll listener is added, because that listener reads
        // `scrollView`, `coverHeight` and `radiusImage`.
        scrollView = (ScrollView) findViewById(R.id.embeddedCoverList_root);
        userPhoto = (SCircularImageView) findViewById(R.id.img_user_photo);
        radiusImage = (ImageView) findViewById(R.id.ivRadius);
        coverHeight = radiusImage.getLayoutParams().height;

        tabMenu = (STabMenu) findViewById(R.id.tabMenu);
        // Tab selections arrive in `onTabMenuSelect`.
        tabMenu.setSelectListener(this);

        initToolbar();

        // Each of the six category rows is routed to `onClick`, which switches on the view id.
        findViewById(R.id.rl_all).setOnClickListener(this);
        findViewById(R.id.rl_album).setOnClickListener(this);
        findViewById(R.id.rl_artist).setOnClickListener(this);
        findViewById(R.id.rl_genre).setOnClickListener(this);
        findViewById(R.id.rl_my).setOnClickListener(this);
        findViewById(R.id.rl_recent).setOnClickListener(this);

        // Footer height is the small-player dimension passed through `getLayoutHeight` and
        // truncated to int. The new LinearLayout params replace any params `app_footer` had,
        // including its width, which becomes MATCH_PARENT.
        float footerHeight = SUIDefine.getInstance(this).getLayoutHeight(getResources().getDimensionPixelSize(R.dimen.app_smallPlayerHeight));
        LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) footerHeight);
        findViewById(R.id.app_footer).setLayoutParams(layoutPar);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new MyMusicScrollListener(this));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks MYMUSIC as selected on every resume. This matters because the other tabs bring
        // their activities forward with REORDER_TO_FRONT, so returning here resumes this instance
        // instead of creating it again.
        tabMenu.initSelectItem(STabMenu.TabMenuItem.MYMUSIC);
        // Turns off the enter animation, matching the NO_ANIMATION flag used when switching tabs.
        overridePendingTransition(0, 0);
        // Rebuilding the header on every resume reflects login or profile changes made on other
        // screens.
        refreshUserHeader();
    }

    /**
     * Guest text and the placeholder photo are set first. They stay unless a Caltazo login supplies
     * a non-empty icon URL or display name, each handled on its own.
     */
    public final void refreshUserHeader() {
        TextView username_txt = (TextView) findViewById(R.id.txt_user_name);
        username_txt.setText(getString(R.string.user_guest_hello) + ", " + getString(R.string.user_guest));

        userPhoto.setImageResource(R.drawable.cover_placeholder720);

        // Process if login
        if (SUserModel.isCaltazoLogin()) {
            String userIcon = SUserModel.getUser().getIconUrl();
            String userName = SUserModel.getUser().getDisplayName();

            if (null != userIcon && !userIcon.equals("")) {
                // One value is used for both the maximum width and the maximum height, so the icon
                // is requested inside a square box.
                int size = SUIDefine.getInstance(this).getLayoutWidth(280.0);
                // The loaded bitmap is delivered to ArtworkImageListener, which holds this
                // activity.
                imageLoader.get(SUserModel.getUser().getIconUrl(), new ArtworkImageListener(this), size, size);
            }

            if (null != userName && !userName.equals("")) {
                username_txt.setText(getString(R.string.user_login_hello) + ", " + SUserModel.getUser().getDisplayName());
            }

        }
    }

    public final void initToolbar() {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.my_music));
    }


    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Fragment fragment;
        switch (view.getId()) {
            //所有歌曲
            case R.id.rl_all:

                fragment = AllMusicTrackListFragment.initFragment(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_all), MyMusicType.ALL_MUSIC, 0, "E50-10"));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();
                break;
            //專輯
            case R.id.rl_album:

                fragment = FolderFragment.initFragment(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_album), MyMusicType.ALBUM, 0, "E50-20"));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();
                break;
            //歌手
            case R.id.rl_artist:

                fragment = FolderFragment.initFragment(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_artist), MyMusicType.ARTIST, 0, "E50-30"));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();

                break;
            //流派
            case R.id.rl_genre:
                fragment = FolderFragment.initFragment(new EditbleMusicListActivityPresenter.MusicOBJ(getString(R.string.my_music_genre), MyMusicType.GENRE, 0, "E50-40"));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();
                break;
            case R.id.rl_recent:
                // Recent plays use the music-list fragment instead. Its MusicOBJ takes the
                // `LookMore` value and repeats the title string, and `initFragment` takes an extra
                // argument of 1.
                fragment = MusicPlayListFragment.initFragment(new MusicListFragmentPresenter.MusicOBJ(getString(R.string.findMusic_recentListen), ShaitecType.LookMore.getValue(), 0, getString(R.string.findMusic_recentListen),""), 1);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();

                break;
            case R.id.rl_my:
                // The event code is logged here because this row passes no MusicOBJ.
                GA.getInstance().vLog("E50-50");
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, new MyMusicContextFragment()).addToBackStack(null).commit();
                break;
        }

    }


    @Override
    public void onTabMenuSelect(STabMenu.TabMenuItem item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // Each of the four handled items starts its activity with REORDER_TO_FRONT, so an existing
        // instance is reused rather than stacked, and with NO_ANIMATION. MYMUSIC has no case, so
        // choosing the current tab does nothing.
        switch (item) {
            case MAIN:
                intent.setClass(MyMusicActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case RADIO:
                intent.setClass(MyMusicActivity.this, RadioFMActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case SEARCH:
                intent.setClass(MyMusicActivity.this, SearchForBackActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case SETTING:
                intent.setClass(MyMusicActivity.this, SettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;

        }
    }

    /**
     * MyMusicContextFragment calls this from its `onResume` with its ViewPager; this activity does
     * nothing with it.
     */
    @Override
    public void onContextFragmentReady(ViewPager viewPager) {

    }
}
