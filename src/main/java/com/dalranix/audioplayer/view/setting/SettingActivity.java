/*
 * Drives the settings screen. onCreate wires the rows, switches and tab menu. onResume reattaches
 * the switch listeners, reloads user info and registers a local receiver for
 * ACTION_DATA_CHANGE_SETTINGS, and onPause undoes the listener and receiver registration. Account
 * and import rows open a screen or a login activity through startActivityForResult, and
 * onActivityResult maps the request codes back to a music context fragment or to checking a
 * scanned QR code. Switches are rewritten with their listeners detached so that programmatic
 * setChecked calls don't fire the toggle handlers, and two refreshing flags keep at most one
 * delayed sync of each kind pending.
 */
package com.dalranix.audioplayer.view.setting;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.torremex.util.view.SUIDefine;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.controller.setting.SDMSLaunchPresenter;
import com.dalranix.audioplayer.model.entities.SettingEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.STabMenu;
import com.dalranix.audioplayer.view.backup.SBackupFragment;
import com.dalranix.audioplayer.view.decibel.SoundMesureActivity;
import com.dalranix.audioplayer.view.login.LogInActivity;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;
import com.dalranix.audioplayer.view.mymusic.MyMusicContextFragment;
import com.dalranix.audioplayer.view.player.SCircularImageView;
import com.dalranix.audioplayer.view.radio.RadioFMActivity;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;
import com.dalranix.audioplayer.view.sharemusic.SShareUserActivity;

import unnamed.AutoBackupCheckedListener;
import unnamed.SettingActivityDataChangeReceiver;
import unnamed.YoutubeImportDismissDialogListener;
import unnamed.IconResponseListener;
import unnamed.LogoutNotifyCallback;
import unnamed.LoginOBUConfirmListener;
import unnamed.SettingBackupRunnable;
import unnamed.SettingDialogListener;
import unnamed.SettingLogoutErrorListener;
import unnamed.SettingRefreshTask;
import unnamed.SettingSwitchListener;
import unnamed.SettingsScrollListener;
import unnamed.ShareSettingCheckedListener;
import unnamed.SettingActivityRecentShareCheckedListener;
import unnamed.VersionClickListener;

public class SettingActivity extends BaseActivity implements STabMenu.TabMenuSelectListener, View.OnClickListener, IDataBind<SettingEntity>, IOnContextFragmentReadyListener {

    /**
     * 300000 ms is 5 × 60 × 1000. A scanned code whose third field is older than this is rejected
     * in onActivityResult.
     */
    public final long QRCODE_EXPIRE_TIME = 300000L; //five minutes
    public ScrollView coverListScrollView = null;
    public ImageView radiusImageView = null;
    public STabMenu tabMenu = null;
    public IOnContextFragmentReadyListener contextFragmentListener = null;
    public SCircularImageView userPhotoView;
    public int imageHeight;
    public ImageLoader imageLoader;
    public TextView loginButton;
    /**
     * Built once in onCreate and stay null until then; registerSwitchListener and
     * unregisterSwitchListener attach and detach them.
     */
    public CompoundButton.OnCheckedChangeListener allMusicListener, myMusicListener, recentListener, autoBackupListener;
    public SwitchCompat allMusicSwitch = null;
    public SwitchCompat recentSwitch = null;
    public SwitchCompat mySwitch = null;
    public SwitchCompat autoBackupSwitch = null;
    public TextView backupTimeText = null;
    /**
     * True while a delayed task from syncSettings or syncBackupSettings is pending; cleared only
     * through the static setters.
     */
    public boolean isAllMusicRefreshing = false;
    public boolean isBackupRefreshing = false;
    public SDMSLaunchPresenter launchPresenter = null;
    /**
     * A new receiver is created and registered on each onResume and unregistered in onPause, so
     * one is registered at a time.
     */
    public BroadcastReceiver receiver = null;

    // Static access points used by the listeners and tasks created by this activity
    public static ScrollView getCoverListScrollView(SettingActivity activity) {
        return activity.coverListScrollView;
    }

    public static int getImageHeight(SettingActivity activity) {
        return activity.imageHeight;
    }

    public static ImageView getRadiusImageView(SettingActivity activity) {
        return activity.radiusImageView;
    }

    public static void requestSyncSettings(SettingActivity activity) {
        activity.syncSettings();
    }

    public static void requestSyncBackupSettings(SettingActivity activity) {
        activity.syncBackupSettings();
    }

    public static void requestRefreshUserInfo(SettingActivity activity) {
        activity.refreshUserInfo();
    }

    /**
     * Returns the value it stores, so a caller can set and test the flag in one expression.
     */
    public static boolean setBackupRefreshing(SettingActivity activity, boolean refreshing) {
        activity.isBackupRefreshing = refreshing;
        return refreshing;
    }

    public static void requestDealWithAllMusicSwitch(SettingActivity activity, boolean isChecked) {
        activity.dealWithAllMusicSwitch(isChecked);
    }

    public static boolean setAllMusicRefreshing(SettingActivity activity, boolean refreshing) {
        activity.isAllMusicRefreshing = refreshing;
        return refreshing;
    }

    public static void showToast(SettingActivity activity, String message) {
        activity.vShowToast(message);
    }

    /**
     * Identical to showToast; both forward to vShowToast.
     */
    public static void displayToast(SettingActivity activity, String message) {
        activity.vShowToast(message);
    }

    /**
     * Same one-pending-task guard as syncSettings, but only for a logged-in Caltazo user. The flag
     * is cleared through setBackupRefreshing.
     */
    public final void syncBackupSettings() {
        if (!isBackupRefreshing && SUserModel.isCaltazoLogin()) {
            isBackupRefreshing = true;
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one; the task fires after 1000 ms.
            new Handler().postDelayed(new SettingBackupRunnable(this), 1000);
        }
    }

    /**
     * Requires onCreate to have found all four switches; call this before any programmatic
     * setChecked so that the change listeners don't treat the update as a user toggle.
     */
    public final void unregisterSwitchListener() {
        allMusicSwitch.setOnCheckedChangeListener(null);
        mySwitch.setOnCheckedChangeListener(null);
        recentSwitch.setOnCheckedChangeListener(null);
        autoBackupSwitch.setOnCheckedChangeListener(null);
    }

    /**
     * Closes each block opened by unregisterSwitchListener, and also runs on onResume.
     */
    public final void registerSwitchListener() {
        allMusicSwitch.setOnCheckedChangeListener(allMusicListener);
        mySwitch.setOnCheckedChangeListener(myMusicListener);
        recentSwitch.setOnCheckedChangeListener(recentListener);
        autoBackupSwitch.setOnCheckedChangeListener(autoBackupListener);
    }

    public final void initToolbar() {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.setting));
    }

    /**
     * Starts from the guest greeting and placeholder photo so no earlier user's data remains, then
     * overwrites them when a Caltazo user is logged in.
     */
    public final void refreshUserInfo() {
        TextView userName = (TextView) findViewById(R.id.txt_user_name);
        String title = getString(R.string.user_guest_hello) + ", " + getString(R.string.user_guest);
        userName.setText(title);
        this.userPhotoView.setImageResource(R.drawable.cover_placeholder720);
        if (SUserModel.isCaltazoLogin()) {
            //user info
            SpannableString content = new SpannableString(getString(R.string.setting_logout));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            loginButton.setText(content);
            String iconUrl = SUserModel.getUser().getIconUrl();
            String displayName = SUserModel.getUser().getDisplayName();

            // The icon is requested only for a non-empty URL; otherwise the placeholder set above
            // stays.
            if (iconUrl != null && !iconUrl.equals("")) {

                // Square request size: 280 layout units converted by SUIDefine for this device and
                // used as both the maximum width and the maximum height.
                int size = SUIDefine.getInstance(this).getLayoutWidth(280.0);

                imageLoader.get(SUserModel.getUser().getIconUrl(), new IconResponseListener(this), size, size);
            }

            // A blank display name keeps the guest greeting set above, even though the button
            // already reads logout.
            if (displayName != null && !displayName.equals("")) {
                title = getString(R.string.user_login_hello) + ", " + SUserModel.getUser().getDisplayName();
                userName.setText(title);
            }
        } else {
            //guest
            SpannableString content = new SpannableString(getString(R.string.setting_login));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            loginButton.setText(content);
        }

        // Runs for guests too, rebinding the switches from SCaltazo's current setting.
        onDataBind(SCaltazo.getSetting());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first; the branches below still run after it.
        launchPresenter.handleStartResult(requestCode, resultCode);
        // 2200 and 2202 come from the Spotify login and Spotify settings screens started in
        // onClick. On RESULT_OK, MyMusicContextFragment is added over fragment_layout with save=2
        // and put on the back stack.
        if (requestCode == 2200 || requestCode == 2202) {
            if (resultCode == RESULT_OK) {

                Fragment fragment = new MyMusicContextFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("save", 2);
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();
            }
        } else if (requestCode == 2100 || requestCode == 2102) {
            if (resultCode == RESULT_OK) {
                Fragment fragment = new MyMusicContextFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("save", 1);
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();
            }
        } else {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String contents = result.getContents();
                // Null contents, as from a cancelled scan, end the handling without a dialog.
                if (contents != null) {
                    // The code must split into exactly three ##-separated fields: token, device
                    // name and creation time in ms. For example, "tok##Car##1000" passes, while
                    // "tok##Car" or "tok##Car##" gives two fields, because split drops trailing
                    // empties, and shows the error dialog.
                    String[] parsedStr = contents.split("##");
                    if (parsedStr.length != 3) {
                        showDialogOnlyWithOkButton(getString(R.string.qrcode_error));
                    } else {
                        long qrcodeCreateTime;
                        try {
                            qrcodeCreateTime = Long.parseLong(parsedStr[2]);
                        } catch (NumberFormatException e) {
                            showDialogOnlyWithOkButton(getString(R.string.qrcode_error));
                            return;
                        }
                        // Example: created at 1000 and read at 301001 gives 300001 > 300000, so it
                        // counts as expired; read at 301000 the difference equals the limit and
                        // the dialog still opens. A future creation time gives a negative
                        // difference and passes.
                        if (System.currentTimeMillis() - qrcodeCreateTime > QRCODE_EXPIRE_TIME) {
                            showDialogOnlyWithOkButton(getString(R.string.qrcode_expired));
                        } else {
                            // Field 0 is passed as the import token and field 1 as the device name
                            // shown in the dialog.
                            showRestore2PrivenoDialog(parsedStr[0], parsedStr[1]);
                        }
                    }
                }


            }
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent shared by all branches; each branch sets its own target class before starting
        // it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_backup_manual:
                // Manual backup needs a Caltazo login. Otherwise the login screen opens with
                // request code 2300, as in the other account entries.
                if (SUserModel.isCaltazoLogin()) {
                    SBackupFragment backupFragment = new SBackupFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, backupFragment).addToBackStack(null).commit();
                } else {
                    GA.getInstance().vLog("E91-10-00");
                    intent.setClass(this, LogInActivity.class);
                    startActivityForResult(intent, 2300);
                }
                break;
            case R.id.rl_account_caltazo:
                GA.getInstance().vLog("E91-10");
                // Both outcomes use request code 2300, which matches neither fragment branch in
                // onActivityResult.
                if (!SUserModel.isCaltazoLogin()) {
                    GA.getInstance().vLog("E91-10-00");
                    intent.setClass(this, LogInActivity.class);
                    startActivityForResult(intent, 2300);
                } else {
                    intent.setClass(this, CaltazoSettingActivity.class);
                    startActivityForResult(intent, 2300);
                }
                break;
            case R.id.rl_account_priveno:
                // QR scanning is offered only to a logged-in Caltazo user. The result comes back
                // through onActivityResult.
                if (SUserModel.isCaltazoLogin()) {
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    integrator.setCaptureActivity(QRCodeScannerActivity.class);
                    integrator.initiateScan();
                } else {
                    intent.setClass(this, LogInActivity.class);
                    startActivityForResult(intent, 2300);
                }
                break;
            case R.id.rl_pets_music:
                PetsMusicSettingFragment petsMusicSettingFragment = new PetsMusicSettingFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, petsMusicSettingFragment).addToBackStack(null).commit();
                break;
            case R.id.rl_pets_name_and_photo:
                PetsNamePhotoSettingFragment petsNamePhotoSettingFragment = new PetsNamePhotoSettingFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, petsNamePhotoSettingFragment).addToBackStack(null).commit();
                break;
            // A Google-logged-in user opens YouTube settings with 2102, anyone else opens Google
            // auth with 2100; either code on RESULT_OK opens the music fragment with save=1.
            case R.id.rl_account_youtube:
                GA.getInstance().vLog("E91-20");
                if (SUserModel.isGoogleLogin()) {
                    intent.setClass(this, YoutubeSettingActivity.class);
                    startActivityForResult(intent, 2102);
                } else {
                    GA.getInstance().vLog("E91-20-01");
                    intent.setClass(this, SUser.GoogleAuthActivity2.class);
                    startActivityForResult(intent, 2100);
                }
                break;
            case R.id.rl_share_devices:
                intent.setClass(this, SShareUserActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_decibel:
                intent.setClass(this, SoundMesureActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_membership_terms:
                SAPI.showTermsOfServiceDialog(this);
                break;
            case R.id.rl_import_youtube:
                // The import row only shows a non-cancelable message dialog, and no import starts
                // here.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false)
                        .setMessage("Sorry...暫時無法支援此功能")
                        .setPositiveButton(getString(R.string.yet), new YoutubeImportDismissDialogListener(this));
                builder.show();
                break;
            case R.id.rl_account_spotify:
                GA.getInstance().vLog("E91-30");
                // The account row goes on as the import row: the account screen or the login.
            case R.id.rl_import_spotify:
                // Reached from both Spotify rows. Settings open with 2202 and login with 2200, and
                // onActivityResult turns either into save=2 on success.
                if (SUserModel.isSpotifyLogin()) {
                    intent.setClass(this, SpotifySettingActivity.class);
                    startActivityForResult(intent, 2202);
                } else {
                    GA.getInstance().vLog("E91-30-01");
                    intent.setClass(this, SUser.SSpotifyLoginActivity.class);
                    startActivityForResult(intent, 2200);
                }
                break;
            // Same view as loginButton, whose text refreshUserInfo sets to match the action taken
            // here.
            case R.id.tvLogInOut:
                if (SUserModel.isCaltazoLogin()) {
                    SUser.logoutCaltazo(new LogoutNotifyCallback(this), new SettingLogoutErrorListener(this));
                } else {
                    GA.getInstance().vLog("E91-10-00");
                    intent.setClass(this, LogInActivity.class);
                    startActivityForResult(intent, 2300);
                }
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.setting_layout);

        RelativeLayout caltazoAccount, privenoAccount, youtubeAccount, spotifyAccount, pets;

        // The activity acts as its own context fragment listener until onDestroy clears the
        // reference.
        contextFragmentListener = this;
        launchPresenter = new SDMSLaunchPresenter(SettingActivity.this);
        // Backed by the shared Volley request queue and LRU image cache; refreshUserInfo uses it
        // for the user icon.
        imageLoader = new ImageLoader(Volley.getInstance(this).getRequestQueue(), LruImageCache.getInstance(this));

        // Each root goes through SUIDefine scaling before the fields below are looked up; ivRadius
        // is scaled before imageHeight is read from it.
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.toolbar));
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.tabMenu));
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.embeddedCoverList_root));
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.ivRadius));

        coverListScrollView = (ScrollView) findViewById(R.id.embeddedCoverList_root);
        radiusImageView = (ImageView) findViewById(R.id.ivRadius);
        userPhotoView = (SCircularImageView) findViewById(R.id.img_user_photo);

        // Taken from layout params, not a measured size, because nothing is measured yet in
        // onCreate. It is the declared pixel height, or a negative constant for match_parent or
        // wrap_content.
        imageHeight = radiusImageView.getLayoutParams().height;

        loginButton = (TextView) findViewById(R.id.tvLogInOut);
        loginButton.setOnClickListener(this);
        // Registered on the view tree observer, which reports scroll changes anywhere in the tree,
        // not only in this view.
        coverListScrollView.getViewTreeObserver().addOnScrollChangedListener(new SettingsScrollListener(this));
        tabMenu = (STabMenu) findViewById(R.id.tabMenu);
        tabMenu.setSelectListener(this);

        initToolbar();

        caltazoAccount = (RelativeLayout) findViewById(R.id.rl_account_caltazo);
        privenoAccount = (RelativeLayout) findViewById(R.id.rl_account_priveno);
        youtubeAccount = (RelativeLayout) findViewById(R.id.rl_account_youtube);
        spotifyAccount = (RelativeLayout) findViewById(R.id.rl_account_spotify);

        RelativeLayout rlMembershipTerms = (RelativeLayout) findViewById(R.id.rl_membership_terms);
        pets = (RelativeLayout) findViewById(R.id.rl_pets_name_and_photo);
        RelativeLayout petsMusic = (RelativeLayout) findViewById(R.id.rl_pets_music);
        RelativeLayout rlYoutube = (RelativeLayout) findViewById(R.id.rl_import_youtube);
        RelativeLayout rlSpotify = (RelativeLayout) findViewById(R.id.rl_import_spotify);
        RelativeLayout manuBackup = (RelativeLayout) findViewById(R.id.rl_backup_manual);

        allMusicSwitch = (SwitchCompat) findViewById(R.id.switch_all_music);
        recentSwitch = (SwitchCompat) findViewById(R.id.switch_recent);
        mySwitch = (SwitchCompat) findViewById(R.id.switch_my);
        autoBackupSwitch = (SwitchCompat) findViewById(R.id.switch_auto_backup);

        TextView version = (TextView) findViewById(R.id.tv_version);
        backupTimeText = (TextView) findViewById(R.id.tv_backup_time);
        // The fixed build string is the format argument of setting_version.
        version.setText(getString(R.string.setting_version, "SIT200R72T"));
        version.setOnClickListener(new VersionClickListener(this));

        caltazoAccount.setOnClickListener(this);
        privenoAccount.setOnClickListener(this);
        youtubeAccount.setOnClickListener(this);
        spotifyAccount.setOnClickListener(this);

        rlMembershipTerms.setOnClickListener(this);
        pets.setOnClickListener(this);
        petsMusic.setOnClickListener(this);
        rlYoutube.setOnClickListener(this);
        rlSpotify.setOnClickListener(this);
        manuBackup.setOnClickListener(this);
        findViewById(R.id.rl_share_devices).setOnClickListener(this);
        findViewById(R.id.rl_decibel).setOnClickListener(this);

        // Only built here. registerSwitchListener in onResume attaches them, so switch changes
        // before the first resume reach no listener.
        allMusicListener = new SettingSwitchListener(this);
        myMusicListener = new ShareSettingCheckedListener(this);
        recentListener = new SettingActivityRecentShareCheckedListener(this);
        autoBackupListener = new AutoBackupCheckedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contextFragmentListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detached first so nothing reacts to switch changes while the screen is paused.
        unregisterSwitchListener();

        // receiver is null only if no onResume has run yet.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // SETTING is marked as the current tab; onTabMenuSelect ignores that item if it is
        // selected.
        tabMenu.initSelectItem(STabMenu.TabMenuItem.SETTING);
        // Zero animations suppress the transition, in line with the FLAG_ACTIVITY_NO_ANIMATION
        // used when switching tabs.
        overridePendingTransition(0, 0);
        // Listeners go on before refreshUserInfo, whose onDataBind detaches and reattaches them
        // around its own setChecked calls.
        registerSwitchListener();
        refreshUserInfo();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DATA_CHANGE_SETTINGS");
        SettingActivity.this.receiver = new SettingActivityDataChangeReceiver(SettingActivity.this);
        LocalBroadcastManager.getInstance(SettingActivity.this).registerReceiver(SettingActivity.this.receiver, filter);
    }

    @Override
    public void onContextFragmentReady(ViewPager pager) {
        //when current activity is setting, do nothing
    }

    @Override
    public void onTabMenuSelect(STabMenu.TabMenuItem item) {
        Intent intent = new Intent();
        Bundle bundle = null;
        switch (item) {
            case MAIN:
                intent.setClass(this, MainActivity.class);
                // REORDER_TO_FRONT brings an existing instance of the target forward instead of
                // stacking a new one; every tab except SETTING starts this way.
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
                bundle = new Bundle();
                // Only the MyMusic tab carries an extra: key GA with value E50-50.
                bundle.putString("GA", "E50-50");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case SEARCH:
                intent.setClass(this, SearchForBackActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            // Already on this screen, so nothing starts.
            case SETTING:
                break;
        }
    }

    /**
     * Shows a non-cancelable confirm dialog naming the device in parentheses. Yes hands the token
     * and device name to LoginOBUConfirmListener, and no goes to SettingDialogListener.
     */
    public void showRestore2PrivenoDialog(String importToken, String deviceName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.restore_2_priveno) + "(" + deviceName + ")")
                .setPositiveButton(R.string.yep, new LoginOBUConfirmListener(this, importToken, deviceName));
        builder.setNegativeButton(R.string.nope, new SettingDialogListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * A pending SettingRefreshTask makes further calls return at once, until setAllMusicRefreshing
     * clears the flag. Unlike syncBackupSettings, this needs no login.
     */
    public final void syncSettings() {
        if (isAllMusicRefreshing) {
            return;
        }
        isAllMusicRefreshing = true;

        // The 1000 ms delay runs on the calling thread's looper, as in syncBackupSettings.
        new Handler().postDelayed(new SettingRefreshTask(this), 1000);
    }

    @Override
    public void onDataBind(SettingEntity entity) {
        unregisterSwitchListener();

        allMusicSwitch.setChecked(entity.isAll());
        mySwitch.setChecked(entity.isMy());
        recentSwitch.setChecked(entity.isRecent());
        autoBackupSwitch.setChecked(entity.isM_UserAutoBackup());
        backupTimeText.setText(SBackup.getLastUpdateTime());

        // With all on, recent and my are disabled but keep the entity's values. For example,
        // all=true and my=false shows my off and locked, unlike dealWithAllMusicSwitch, which
        // forces both on.
        if (entity.isAll()) {
            recentSwitch.setEnabled(false);
            mySwitch.setEnabled(false);
        } else {
            recentSwitch.setEnabled(true);
            mySwitch.setEnabled(true);
        }

        registerSwitchListener();
    }

    /**
     * Turning all-music on checks and locks recent and my, and turning it off unchecks and unlocks
     * both. Nothing is saved here, and the listeners are detached so these setChecked calls don't
     * run the recent and my handlers.
     */
    public final void dealWithAllMusicSwitch(boolean isChecked) {
        unregisterSwitchListener();
        if (isChecked) {
            recentSwitch.setChecked(true);
            recentSwitch.setEnabled(false);
            mySwitch.setChecked(true);
            mySwitch.setEnabled(false);
        } else {
            recentSwitch.setChecked(false);
            recentSwitch.setEnabled(true);
            mySwitch.setChecked(false);
            mySwitch.setEnabled(true);
        }

        registerSwitchListener();
    }
}
