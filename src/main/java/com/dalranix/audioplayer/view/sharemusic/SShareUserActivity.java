package com.dalranix.audioplayer.view.sharemusic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.controller.share.SControlPointService;
import com.dalranix.audioplayer.controller.share.SShareUser;
import com.dalranix.audioplayer.controller.share.SShareUserPresenter;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.view.BaseActivity;
import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends' devices: the media servers the control point finds on the network, one row per share
 * user (name and icon). A tap opens that friend's music, pulling the list down scans again.
 */
public class SShareUserActivity extends BaseActivity implements ServiceConnection, IDataBind<List<SShareUser>>,
        SwipeRefreshLayout.OnRefreshListener {
    public final List<SShareUser> users = new ArrayList<>();
    public SShareUserPresenter presenter = null;
    public SwipeRefreshLayout refreshLayout = null;
    public RecyclerView recyclerView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_music_content);
        presenter = new SShareUserPresenter(this, this);
        // Started as well as bound, so the control point keeps running while the friend's music is open.
        startService(new Intent(this, SControlPointService.class));

        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.share_music_title);
        View backButton = findViewById(R.id.blue_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> finish());
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.shareMusicContent_loadingView);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.shareMusicContent_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<SRecyclerViewHolder>() {
            @Override
            public SRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
            }

            @Override
            public void onBindViewHolder(SRecyclerViewHolder holder, int position) {
                SShareUser user = users.get(position);
                holder.getTextView(R.id.itemFolder_title).setText(user.userName);
                NetworkImageView icon = (NetworkImageView) holder.getView(R.id.itemFolder_imgRemote);
                icon.setVisibility(View.VISIBLE);
                UseVolleyImag.Instance.setVolleyImageView(icon, user.userIcon);
                holder.getRootView().setOnClickListener(v -> presenter.preferBrowseMusic(SShareUserActivity.this, user.udn));
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        });
        hideMusicSystemUI();
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.shareMusicContent_root));
    }

    @Override
    public void onResume() {
        super.onResume();
        bindService(new Intent(this, SControlPointService.class), this, BIND_IMPORTANT);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetached();
        unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        presenter.onAttached((SControlPointService.SControlPointBinder) service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        presenter.onDetached();
    }

    @Override
    public void onRefresh() {
        presenter.preferScan();
    }

    /** The presenter's list of share users, on the main thread. */
    @Override
    public void onDataBind(List<SShareUser> list) {
        users.clear();
        users.addAll(list);
        recyclerView.getAdapter().notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }
}
