/*
 * Shows a dialog asking the user to update the app, with an exit button and a confirm button whose
 * listeners each receive this activity. Back presses and outside taps cannot dismiss the dialog,
 * and the activity sets no layout of its own.
 */
package com.dalranix.audioplayer.controller.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.dalranix.audioplayer.R;

import unnamed.BlockOkClickListener;
import unnamed.ExitAppClickListener;

public class BlockActivity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogCompat);
        builder.setMessage(R.string.app_pleaseUpdateApp);
        builder.setNegativeButton(R.string.app_exit, new ExitAppClickListener(this));
        builder.setPositiveButton(R.string.app_confirm, new BlockOkClickListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }
}
