/*
 * Shows the settings screen: Caltazo, YouTube and Spotify account rows, a terms row, two pet rows,
 * a version label and four switches. On every resume the switches are loaded from
 * SCaltazo.getSetting() through onDataBind. Their change listeners are built once in
 * onViewCreated. They are removed whenever the code itself sets switch states, and on pause, and
 * put back afterwards. Account rows start a login or settings activity for a result, and
 * onActivityResult hands every result to the SDMSLaunchPresenter created in onCreate. Two flags,
 * each with a one-second Handler post, stop a second refresh or Caltazo check from being posted
 * while one is pending.
 */
package com.dalranix.audioplayer.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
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
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.login.LogInActivity;

import unnamed.VersionClickListener;
import unnamed.SettingFragmentAllMusicShareSwitchListener;
import unnamed.ShareSettingListener;
import unnamed.SettingCheckedListener;
import unnamed.CheckDialog;
import unnamed.DmsToggleRunnable;
import unnamed.CaltazoLoginCheckRunnable;

public class SettingFragment extends Fragment implements View.OnClickListener, IDataBind<SettingEntity>{

    /**
     * Set in onAttach from the host activity and cleared in onDestroy. onResume calls it without a
     * null check, so the host must implement the interface.
     */
    public IOnContextFragmentReadyListener contextListener = null;

    /**
     * Assigned in onViewCreated. detachListeners, attachListeners, onDataBind and
     * setRecentAndMyChecked all dereference these, so none of them may run before the view exists.
     */
    public SwitchCompat allMusicSwitch = null;
    public SwitchCompat recentSwitch = null;
    public SwitchCompat mySwitch = null;
    public SwitchCompat autoBackupSwitch = null;
    public TextView backupTimeView = null;

    /**
     * Built once in onViewCreated and kept here so attachListeners can put the same instances back
     * after detachListeners has cleared them.
     */
    public CompoundButton.OnCheckedChangeListener allMusicListener;
    public CompoundButton.OnCheckedChangeListener myListener;
    public CompoundButton.OnCheckedChangeListener recentListener;
    public CompoundButton.OnCheckedChangeListener autoBackupListener;

    /**
     * Guards for scheduleRefresh and checkCaltazoLogin. Each is set to true when its delayed task
     * is posted, and while it stays true, further calls return at once.
     */
    public boolean refreshPending = false;
    public boolean caltazoCheckPending = false;

    /**
     * Created in onCreate with this fragment passed in. onActivityResult relies on it being
     * non-null.
     */
    public SDMSLaunchPresenter presenter = null;

    /**
     * Posts a DmsToggleRunnable for this fragment 1000 ms later. Example: three quick calls post
     * one runnable, because the second and third find refreshPending already true.
     */
    public final void scheduleRefresh() {
        if (refreshPending) return;
        refreshPending = true;
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new DmsToggleRunnable(this), 1000);
    }

    /**
     * Same one-at-a-time rule as scheduleRefresh, and it does nothing at all without a Caltazo
     * login.
     */
    public final void checkCaltazoLogin() {
        if (caltazoCheckPending || !SUserModel.isCaltazoLogin()) return;
        caltazoCheckPending = true;
        new Handler().postDelayed(new CaltazoLoginCheckRunnable(this), 1000);
    }

    /**
     * Passing true turns the recent and my switches on and locks them. Passing false turns both
     * off and unlocks them. Both switches always end with the same checked state.
     */
    public final void setRecentAndMyChecked(boolean isRecentAndMyChecked) {
        // Without detaching first, each setChecked below would run recentListener or myListener as
        // if the user had flipped the switch.
        detachListeners();
        if (isRecentAndMyChecked) {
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
        attachListeners();
    }

    // Listeners are removed while the switches are changed from code, so no change events fire
    public final void detachListeners() {
        allMusicSwitch.setOnCheckedChangeListener(null);
        mySwitch.setOnCheckedChangeListener(null);
        recentSwitch.setOnCheckedChangeListener(null);
        autoBackupSwitch.setOnCheckedChangeListener(null);
    }

    /**
     * Restores the four listener instances saved in onViewCreated. If it ran before onViewCreated,
     * it would install null listeners.
     */
    public final void attachListeners() {
        allMusicSwitch.setOnCheckedChangeListener(allMusicListener);
        mySwitch.setOnCheckedChangeListener(myListener);
        recentSwitch.setOnCheckedChangeListener(recentListener);
        autoBackupSwitch.setOnCheckedChangeListener(autoBackupListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code started in onClick (2300, 2100, 2102, 2200, 2202) arrives here and is
        // forwarded with its result code. The Intent data is not passed on.
        presenter.handleStartResult(requestCode, resultCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here at attach time, not later in
            // onResume.
            contextListener = (IOnContextFragmentReadyListener) context;

        } catch (ClassCastException e) {
            // Rethrown with the host's toString in the message so the failing activity is named.
            throw new ClassCastException(context.toString() +
                    " must implement IOnContextFragmentReadyListener");
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is created for every click. Only the account branches give it a target class.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.rl_membership_terms:
                SAPI.showTermsOfServiceDialog(getActivity());
                break;

            case R.id.rl_account_caltazo:
                GA.getInstance().vLog("E91-10");
                // Caltazo uses 2300 for both its settings and login screens. YouTube and Spotify
                // use separate codes (2102/2100, 2202/2200).
                if (SUserModel.isCaltazoLogin()){
                    //going CaltazoSetting activity
                    intent.setClass(getActivity(),CaltazoSettingActivity.class);
                    startActivityForResult(intent,2300);
                }else{
                    //going Caltazo log in activity
                    GA.getInstance().vLog("E91-10-00");
                    intent.setClass(getActivity(),LogInActivity.class);
                    startActivityForResult(intent,2300);
                }
                break;

            case R.id.rl_account_youtube:
                GA.getInstance().vLog("E91-20");
                // When logged in, this opens the settings screen under 2102.
                // YoutubeSettingActivity copies the result of its own 2101 request into its
                // result, so that outcome comes back here as 2102.
                if (SUserModel.isGoogleLogin()){
                    //going youtube setting activity
                    intent.setClass(getActivity(), YoutubeSettingActivity.class);
                    startActivityForResult(intent,2102);
                }else{
                    //going google log in activity
                    GA.getInstance().vLog("E91-20-01");
                    intent.setClass(getActivity(), SUser.GoogleAuthActivity2.class);
                    startActivityForResult(intent,2100);
                }

                break;

            case R.id.rl_account_spotify:
                GA.getInstance().vLog("E91-30");
                // Same pattern as YouTube. A result that SpotifySettingActivity receives for 2201
                // is handed back here under 2202.
                if (SUserModel.isSpotifyLogin()){
                    //going spotify setting activity
                    intent.setClass(getActivity(), SpotifySettingActivity.class);
                    startActivityForResult(intent,2202);
                }else{
                    //going spotify Log in activity
                    GA.getInstance().vLog("E91-30-01");
                    intent.setClass(getActivity(), SUser.SSpotifyLoginActivity.class);
                    startActivityForResult(intent,2200);
                }
                break;

            case R.id.rl_pets_name_and_photo:
                if(getActivity() != null){
                    Fragment petaNamePhotoSettingFragment = new PetsNamePhotoSettingFragment();
                    if(!petaNamePhotoSettingFragment.isAdded()) {
                        FragmentManager ft = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = ft.beginTransaction();
                        // replace swaps whatever fragment is in R.id.fragment_layout for the new
                        // one. The commit adds no back-stack entry.
                        fragmentTransaction.replace(R.id.fragment_layout,petaNamePhotoSettingFragment);
                        fragmentTransaction.commit();
                    }
                }
                break;

            case R.id.rl_pets_music:
                if(getActivity() != null){
                    Fragment petsMusicSettingFragment = new PetsMusicSettingFragment();
                    FragmentManager ft2 = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction2 = ft2.beginTransaction();
                    // Same replace-and-commit as the name-and-photo row, without the isAdded
                    // check.
                    fragmentTransaction2.replace(R.id.fragment_layout,petsMusicSettingFragment);
                    fragmentTransaction2.commit();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new SDMSLaunchPresenter(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.setting_layout, container, false);
        // The inflated root is passed to SUIDefine's selfAdjustAllView before the view is
        // returned.
        SUIDefine.getInstance(getContext()).selfAdjustAllView(view.findViewById(R.id.embeddedCoverList_root));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment holds no reference to the activity after it is destroyed.
        contextListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listeners stay off until onResume has bound fresh values and reattached them.
        detachListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the switches are reloaded from SCaltazo's setting each time the
        // screen returns.
        contextListener.onContextFragmentReady(null);
        onDataBind(SCaltazo.getSetting());

        // onDataBind has already reattached the listeners. This call installs the same four
        // instances again.
        attachListeners();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout rl_account_caltazo = (RelativeLayout) view.findViewById(R.id.rl_account_caltazo);
        RelativeLayout rl_account_youtube = (RelativeLayout) view.findViewById(R.id.rl_account_youtube);
        RelativeLayout rl_account_spotify = (RelativeLayout) view.findViewById(R.id.rl_account_spotify);
        RelativeLayout rl_membership_terms = (RelativeLayout) view.findViewById(R.id.rl_membership_terms);

        RelativeLayout rl_pets_name_and_photo = (RelativeLayout) view.findViewById(R.id.rl_pets_name_and_photo);
        RelativeLayout rl_pets_music = (RelativeLayout) view.findViewById(R.id.rl_pets_music);

        allMusicSwitch = (SwitchCompat) view.findViewById(R.id.switch_all_music);
        recentSwitch = (SwitchCompat) view.findViewById(R.id.switch_recent);
        mySwitch = (SwitchCompat) view.findViewById(R.id.switch_my);
        autoBackupSwitch = (SwitchCompat) view.findViewById(R.id.switch_auto_backup);

        TextView versionView = (TextView) view.findViewById(R.id.tv_version);
        backupTimeView = (TextView) view.findViewById(R.id.tv_backup_time);

        // The fixed build string is formatted into the R.string.setting_version text.
        versionView.setText(getString(R.string.setting_version, "SIT200R72T"));
        versionView.setOnClickListener(new VersionClickListener(this));

        rl_account_caltazo.setOnClickListener(this);
        rl_account_youtube.setOnClickListener(this);
        rl_account_spotify.setOnClickListener(this);
        rl_membership_terms.setOnClickListener(this);
        rl_pets_name_and_photo.setOnClickListener(this);
        rl_pets_music.setOnClickListener(this);

        allMusicListener = new SettingFragmentAllMusicShareSwitchListener(this);
        myListener = new ShareSettingListener(this);
        recentListener = new SettingCheckedListener(this);
        // Each switch gets its own listener class, and all four are given this fragment.
        autoBackupListener = new CheckDialog(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Copies the entity's four flags into the switches and shows SBackup's last update time. When
     * isAll is true, recent and my are disabled but keep their own stored values, unlike
     * setRecentAndMyChecked, which also forces them on. Example: all=true, my=false, recent=true
     * leaves my unchecked and recent checked, both disabled.
     */
    @Override
    public void onDataBind(SettingEntity entity) {
        detachListeners();
        allMusicSwitch.setChecked(entity.isAll());
        mySwitch.setChecked(entity.isMy());
        recentSwitch.setChecked(entity.isRecent());
        autoBackupSwitch.setChecked(entity.isM_UserAutoBackup());
        backupTimeView.setText(SBackup.getLastUpdateTime());

        if (entity.isAll()) {
            recentSwitch.setEnabled(false);
            mySwitch.setEnabled(false);
        } else {
            recentSwitch.setEnabled(true);
            mySwitch.setEnabled(true);
        }
        attachListeners();
    }

}
