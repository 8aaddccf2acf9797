/*
 * Shows the signed-in Spotify account's name and mail, with change-account, logout and show-list
 * buttons, and reports back to whichever activity started it through its result. Change account
 * signs out of Spotify and opens the Spotify login screen under request 2201. When that screen
 * returns, its result code and data become this activity's result and the activity finishes. Show
 * list finishes with RESULT_OK. Logout asks for confirmation in a dialog whose two buttons are
 * handled by separate listener classes. The toolbar back area and the home menu item both go
 * through onBackPressed, which logs an event before leaving.
 */
package com.dalranix.audioplayer.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.SpotifyDialogDismissListener;
import unnamed.SpotifyLogoutDialogListener;

public class SpotifySettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Must run after setContentView, as onCreate arranges, or every findViewById here would return
     * null. Name and mail are read from SUserModel.getUser() once, so they are not updated while
     * this screen stays open.
     */
    public final void bindSpotifyViews(){
        TextView userNameView = (TextView) findViewById(R.id.tv_user_name);
        userNameView.setText(SUserModel.getUser().getSpotifyDisplayName());

        TextView userMailView = (TextView) findViewById(R.id.tv_user_mail);
        userMailView.setText(SUserModel.getUser().getSpotifyMail());

        Button changeAccountButton = (Button) findViewById(R.id.btn_change_account);

        Button logoutButton = (Button) findViewById(R.id.btn_logout);

        Button showListButton = (Button) findViewById(R.id.btn_show_list);

        //top bar
        TextView titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.spotify));
        RelativeLayout blueBackRL = (RelativeLayout) findViewById(R.id.blue_back_btn);
        blueBackRL.setVisibility(View.VISIBLE);
        blueBackRL.setOnClickListener(this);

        changeAccountButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        showListButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the change-account login (2201) is handled. Its result code and data are passed
        // through unchanged, so SettingFragment receives them under its own 2202 request.
        if(requestCode == 2201){
            GA.getInstance().vLog("E91-31-04");
            this.setResult(resultCode,data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        GA.getInstance().vLog("E91-31-01");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.blue_back_btn:
                onBackPressed();
                break;

            case R.id.btn_change_account:
                GA.getInstance().vLog("E91-31-02");
                // The current Spotify session is logged out before the login screen opens, so the
                // user signs in again from scratch.
                SUser.logoutSpotify(getApplicationContext());

                Intent intent = new Intent();
                GA.getInstance().vLog("E91-31-03");
                intent.setClass(this, SUser.SSpotifyLoginActivity.class);
                startActivityForResult(intent,2201);

                break;

            case R.id.btn_logout:
                // The confirm and dismiss buttons are handled by the two listener classes, each
                // given this activity.
                new AlertDialog.Builder(this)
                        .setMessage("是否要登出")
                        .setPositiveButton("是", new SpotifyLogoutDialogListener(this))
                        .setNegativeButton("否", new SpotifyDialogDismissListener(this))
                        .show();
                break;

            case R.id.btn_show_list:

                // Finishes with RESULT_OK and no data.
                this.setResult(RESULT_OK);
                finish();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_spotify);

        // BaseActivity's hideMusicSystemUI is called after the layout is set and before the views
        // are bound.
        this.hideMusicSystemUI();

        bindSpotifyViews();
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.embeddedCoverList_root));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // After the home item has already called onBackPressed, the item is still passed to super.
        return super.onOptionsItemSelected(item);
    }
}
