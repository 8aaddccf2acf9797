/*
 * Shows the manual backup screen and keeps it in step with the backup service. onCreate builds an
 * SBackupPresenter. onCreateView inflates and scales the layout and sets up the toolbar.
 * onViewCreated looks up the button, time text and sync indicator that onDataBind later fills from
 * each SBackupState. Every resume starts and binds SBackupService, and every pause detaches the
 * presenter and unbinds. The static accessors hand the presenter, root view and connection to the
 * listener and connection classes that receive this fragment.
 */
package com.dalranix.audioplayer.view.backup;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.controller.backup.SBackupPresenter;
import com.dalranix.audioplayer.controller.backup.SBackupState;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;

import unnamed.BackStackClickListener;
import unnamed.BackupClickListener;
import unnamed.BackupServiceConnection;

public class SBackupFragment
        extends Fragment
        implements IDataBind<SBackupState> {
    public View rootView;
    public Button startButton = null;
    public TextView timeText = null;
    public View syncIndicator = null;
    public IOnContextFragmentReadyListener contextListener = null;
    public ServiceConnection serviceConnection = null;
    public SBackupPresenter presenter = null;

    public static SBackupPresenter getPresenter(SBackupFragment fragment) {
        return fragment.presenter;
    }

    public static View getRootView(SBackupFragment fragment) {
        return fragment.rootView;
    }

    public static ServiceConnection setServiceConnection(SBackupFragment fragment, ServiceConnection connection) {
        fragment.serviceConnection = connection;
        return connection;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IOnContextFragmentReadyListener; a failed cast is
            // rethrown with a message naming the activity.
            contextListener = (IOnContextFragmentReadyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IOnContextFragmentReadyListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SBackupPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_backup, container, false);
        SUIDefine
                .getInstance(getContext())
                .selfAdjustAllView(rootView.findViewById(R.id.embeddedCoverList_root));
        initToolbar();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cleared here, so onResume, which calls it without a check, relies on a new onAttach
        // after any destroy.
        contextListener = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetached();
        // The field is only assigned in onResume, so this check covers a pause with no earlier
        // bind.
        if (serviceConnection != null) {
            getContext().unbindService(serviceConnection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        contextListener.onContextFragmentReady(null);
        Intent intent = new Intent(getContext(), SBackupService.class);
        // The service is started as well as bound, so it keeps running after onPause unbinds it.
        getContext().startService(intent);
        // A new connection is created and stored on every resume, so onPause always unbinds the
        // one bound last.
        getContext().bindService(new Intent(getContext(), SBackupService.class), serviceConnection = new BackupServiceConnection(this), Context.BIND_IMPORTANT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTipText(view);
        startButton = (Button) view.findViewById(R.id.btn_start);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        syncIndicator = view.findViewById(R.id.backup_syncIndicate);
        startButton.setOnClickListener(new BackupClickListener(this));
    }

    @Override
    public void onDataBind(SBackupState data) {
        // onDataBind uses views found in onViewCreated, so it must not be called before that has
        // run.
        syncIndicator.setVisibility(View.VISIBLE);
        TextView syncIndicateAll = (TextView) syncIndicator.findViewById(R.id.backup_syncIndicateAll);
        TextView syncIndicateMy = (TextView) syncIndicator.findViewById(R.id.backup_syncIndicateMy);
        // A last update time of 0 shows the "none" wording on both lines; otherwise both lines
        // show processing or completed, each following data.syncAllRunning.
        if (SCaltazo.getSetting().getLastUpdateTime() != 0) {
            syncIndicateAll.setText(getString(R.string.backup_allMusicIndicate, getString(data.syncAllRunning ? R.string.backup_indicateProcessing : R.string.backup_indicateCompleted)));
            syncIndicateMy.setText(getString(R.string.backup_myMusicIndicate, getString(data.syncAllRunning ? R.string.backup_indicateProcessing : R.string.backup_indicateCompleted)));
        } else {
            syncIndicateAll.setText(getString(R.string.backup_allMusicIndicate, getString(R.string.backup_indicateNone)));
            syncIndicateMy.setText(getString(R.string.backup_myMusicIndicate, getString(R.string.backup_indicateNone)));
        }
        timeText.setText(data.lastUpdateIndicate);
        // While a sync runs, the start button is disabled and greyed so a second sync cannot be
        // requested.
        startButton.setEnabled(!data.isSyncRunning);
        startButton.setTextColor(data.isSyncRunning ? Color.GRAY : Color.BLACK);
    }

    public final void initToolbar() {
        TextView title = (TextView) rootView.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.setting_backup_manual));
        rootView.findViewById(R.id.blue_back_btn).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.blue_back_btn).setOnClickListener(new BackStackClickListener(this));
    }

    // Breaks the line before the app name when it would not fit on the prefix's last line
    public final void initTipText(View rootView) {
        TextView tip = (TextView) rootView.findViewById(R.id.backup_tip);
        final SUIDefine ui = SUIDefine.getInstance(rootView.getContext());
        // Usable width is the screen width minus the scaled horizontal page padding on both sides,
        // e.g. 1080 - 48 * 2 = 984 px.
        int limitWidth = ui.getScreenWidth() - ui.getLayoutWidth(getResources().getDimensionPixelSize(R.dimen.backup_pagePaddingHorizontal)) * 2;
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(getString(R.string.backup_tipPrefix));
        final String APP_NAME = getString(R.string.app_name);
        Paint paint = tip.getPaint();
        float textWidth = paint.measureText(getString(R.string.backup_tipPrefix));
        // textWidth % limitWidth is the width taken on the prefix's last wrapped line, e.g. prefix
        // 1200 px in 984 px leaves 216 px used and 768 px free, so an 800 px app name gets a
        // newline first.
        if (limitWidth - (textWidth % limitWidth) < paint.measureText(APP_NAME)) {
            textBuilder.append("\n");
        }
        textBuilder.append(APP_NAME);
        textBuilder.append(getString(R.string.backup_tipSuffix));
        tip.setText(textBuilder.toString());
    }
}
