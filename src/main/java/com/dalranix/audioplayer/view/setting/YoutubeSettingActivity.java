/*
 * Shows the signed-in Google account's name and email for YouTube, with change-account, logout and
 * show-list buttons, and reports back to the starting activity through its result. onCreate sets
 * the layout, makes the status bar translucent and transparent on newer API levels, then binds the
 * views and keeps them in fields. Change account hands the Google logout to SUser with a result
 * listener and an error listener. A result that arrives for request 2101 is copied into this
 * activity's result and the activity finishes. Logout asks for confirmation in a dialog whose
 * buttons are handled by separate listener classes, and show list finishes with RESULT_OK.
 */
package com.dalranix.audioplayer.view.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.GoogleLogoutResultListener;
import unnamed.YoutubeSettingErrorListener;
import unnamed.YoutubeDialogDismissListener;
import unnamed.YoutubeLogoutDialogListener;

public class YoutubeSettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled by bindYoutubeViews during onCreate. They are null until then.
     */
    public TextView userNameView = null;
    public TextView userMailView = null;
    public Button changeAccountButton = null;
    public Button logoutButton = null;
    public Button showListButton = null;

    /**
     * From KitKat on, the translucent-status flag is set. addFlags and then setFlags with the same
     * flag and mask leave it on either way. From Lollipop on, the window also draws the system bar
     * backgrounds, and the status bar colour becomes 0, which is fully transparent in Android's
     * ARGB colour format.
     */
    public final void setupImmersiveStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the setStatusBarColor call below to
            // take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Draw system bar backgrounds
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(0);
            }
        }
    }

    /**
     * Depends on setContentView having run first. Name and email are read once from
     * SUserModel.getUser() and set after the click listeners are attached.
     */
    public final void bindYoutubeViews(){
        this.userNameView = (TextView) findViewById(R.id.tv_user_name);
        this.userMailView = (TextView) findViewById(R.id.tv_user_mail);
        this.changeAccountButton = (Button) findViewById(R.id.btn_change_account);
        this.logoutButton = (Button) findViewById(R.id.btn_logout);
        this.showListButton = (Button) findViewById(R.id.btn_show_list);

        //top bar
        TextView titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.youtube));
        RelativeLayout blueBackRL = (RelativeLayout) findViewById(R.id.blue_back_btn);
        blueBackRL.setVisibility(View.VISIBLE);
        blueBackRL.setOnClickListener(this);

        this.changeAccountButton.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);
        this.showListButton.setOnClickListener(this);

        this.userNameView.setText(SUserModel.getUser().getGoogleDisplayName());
        this.userMailView.setText(SUserModel.getUser().getGoogleEmail());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2101 is not started in this class. Its result code and data are passed through
        // unchanged, so SettingFragment sees them under its 2102 request.
        if(requestCode == 2101){
            GA.getInstance().vLog("E91-21-04");
            this.setResult(resultCode,data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.blue_back_btn:
                onBackPressed();
                break;

            case R.id.btn_change_account:
                GA.getInstance().vLog("E91-21-02");
                // No login screen is opened here. Whatever follows the logout is left to the two
                // listeners, each given this activity.
                SUser.logoutGoogle(new GoogleLogoutResultListener (this),new YoutubeSettingErrorListener(this));

                break;

            case R.id.btn_logout:
                // Same confirmation dialog as the Spotify screen, with YouTube-specific listeners.
                new AlertDialog.Builder(this)
                        .setMessage("是否要登出")
                        .setPositiveButton("是", new YoutubeLogoutDialogListener(this))
                        .setNegativeButton("否", new YoutubeDialogDismissListener(this))
                        .show();
                break;

            case R.id.btn_show_list:
                // Finishes with RESULT_OK and no data, so SettingFragment gets request code 2102
                // with RESULT_OK.
                this.setResult(RESULT_OK);
                finish();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_youtube);

        // Runs after setContentView, when the window already has its content, and before the views
        // are bound.
        setupImmersiveStatusBar();

        bindYoutubeViews();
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
