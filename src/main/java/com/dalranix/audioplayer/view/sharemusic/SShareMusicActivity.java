/*
 * Shows the browsable contents of one remote media device in a swipe-to-refresh list, driven by a
 * presenter built from the device identifier in the launching intent. On resume the activity binds
 * to SControlPointService and registers a local receiver for "ACTION_AUTO_SCROLL". Once connected,
 * it hands the binder to the presenter and asks it to browse the root, and the presenter calls
 * back onDataBind or onDataAppend to fill the adapter. On pause it detaches the presenter, unbinds
 * and unregisters, so each resume starts a fresh connection and browses the root again. Back
 * presses close an open player first, then step up through previous content, then leave.
 */
package com.dalranix.audioplayer.view.sharemusic;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torremex.util.view.SUIDefine;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.share.SControlPointService;
import com.dalranix.audioplayer.controller.share.SShareMusicPresenter;
import com.dalranix.audioplayer.controller.share.base.SUPnPContainer;
import com.dalranix.audioplayer.controller.share.base.SUPnPObject;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.main.IAdapterListener;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;

import java.util.List;

import unnamed.ShareRefreshListener;
import unnamed.ShareMusicItemClickListener;
import unnamed.ShareMusicTouchListener;
import unnamed.ShareMusicLoadMoreScrollListener;
import unnamed.ScrollReceiver;

public class SShareMusicActivity extends BaseActivity implements ServiceConnection, SShareMusicPresenter.IEventListener ,View.OnClickListener , IAdapterListener {

    /**
     * Intent extra keys; onCreate reads both, and the UDN goes to the presenter's constructor.
     */
    public static final String BUNDLE_DEVICE_UDN = "BUNDLE_DEVICE_UDN";
    public static final String BUNDLE_DEVICE_NAME = "BUNDLE_DEVICE_NAME";
    /**
     * Shown as the toolbar title; onCreate replaces it with the extra, which is null if that extra
     * is absent.
     */
    public String deviceName = "";

    public RecyclerView recyclerView = null;
    public LinearLayoutManager layoutManager = null;
    public SwipeRefreshLayout refreshLayout;

    public SShareMusicAdapter2 adapter = null;
    public SShareMusicPresenter presenter = null;

    /**
     * Created anew on each onResume and unregistered in onPause; null before the first resume.
     */
    public BroadcastReceiver receiver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get bundle data
        try {

            deviceName = this.getIntent().getStringExtra(BUNDLE_DEVICE_NAME);
            String udn = this.getIntent().getStringExtra(BUNDLE_DEVICE_UDN);
            // The presenter keeps this activity as its event listener and stays unattached until
            // onServiceConnected supplies the binder.
            this.presenter = new SShareMusicPresenter(udn, this);

        } catch (Exception e) {
            // make sure no-one can start this activity without the bundle data
            throw new RuntimeException("bundle extras not valid!", e);
        }
        // Clears the shared Volley request cache before the content view is built, so earlier
        // cached responses are dropped before this screen loads.
        Volley.getInstance(this).getRequestQueue().getCache().clear();

        // bind views after we got the bundle data
        this.setContentView(R.layout.activity_share_music_content);
        View rootView = this.findViewById(R.id.shareMusicContent_root);

        // If the layout lacks the root view, the problem is logged, initViews is skipped and the
        // view fields stay null.
        if (rootView == null) {
            RuntimeException exception = new RuntimeException("nothing we can do when view is null");
            Crashlytics.logException(exception);
            return;
        }

        initViews(rootView);
    }

    /**
     * Delegates unchanged to the base implementation.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Needs the content view already set, since it looks up views both in the activity and under
     * root.
     */
    public final void initViews(View root) {

        TextView mainTitle = (TextView) findViewById(R.id.toolbar_title);
        mainTitle.setText(getString(R.string.share_music_title));

        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.blue_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        ((TextView)root.findViewById(R.id.toolbar_title)).setText(deviceName);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.shareMusicContent_loadingView);
        refreshLayout.setOnRefreshListener(new ShareRefreshListener(this));

        recyclerView = (RecyclerView) root.findViewById(R.id.shareMusicContent_recyclerView);
        // Kept in a field because getRecyclerViewCurrentPosition and getLayoutManager read it.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainDefaultItemDecoration(this));

        // This activity serves as the adapter's IAdapterListener, answering position queries and
        // scroll requests.
        adapter = new SShareMusicAdapter2(new ShareMusicItemClickListener(this) , this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.rl_touch).setOnTouchListener(new ShareMusicTouchListener(this));
        // Each helper listener is constructed with this activity.
        recyclerView.addOnScrollListener(new ShareMusicLoadMoreScrollListener(this));

        hideMusicSystemUI();

        SUIDefine.getInstance(this).selfAdjustAllView(root);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: the presenter is detached, the service unbound and the receiver
        // unregistered, so the next resume binds and browses again.
        presenter.onDetached();
        unbindService(this);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding here pairs with unbindService in onPause; BIND_IMPORTANT asks the system to
        // treat the service as important to this client while bound.
        bindService(new Intent(this, SControlPointService.class), this, BIND_IMPORTANT);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_AUTO_SCROLL");
        // A new receiver is created on every resume and stored so onPause can unregister that same
        // instance.
        receiver = new ScrollReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,filter);

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes SControlPointService returns its SControlPointBinder from onBind.
        this.presenter.onAttached((SControlPointService.SControlPointBinder) service);
        // The spinner is shown before browsing; onDataBind or onDataAppend hides it when results
        // arrive.
        this.showLoadingView();
        this.presenter.preferBrowseRoot();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this only when the service's connection is lost unexpectedly, not on an
        // ordinary unbind, so onPause detaches the presenter itself.
        this.presenter.onDetached();
    }

    @Override
    public void showLoadingView() {
        this.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingView() {
        this.refreshLayout.setRefreshing(false);
    }

    // callbacks from presenter

    @Override
    public void onDataBind(SUPnPContainer container) {
        // Replaces the whole list, then stops the spinner.
        this.adapter.bindData(container);
        this.hideLoadingView();
    }

    @Override
    public void onDataAppend(List<SUPnPObject> data) {
        // Adds further items to the end of the list without rebinding existing rows.
        adapter.appendData(data);
        this.hideLoadingView();
    }

    @Override
    public void onDeviceRemove() {
        // When the presenter reports the device gone, the user is told and the screen closes.
        Toast.makeText(this, R.string.share_music_deviceLeave, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onShowTip(@StringRes int msgResId) {
        Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Priority order: an open player is closed first. Otherwise the presenter may move up one
        // level and return true, consuming the press. Only when it returns false is the event
        // logged and the activity finished.
        if (getPlayer() != null && getPlayer().isPlayerOpened()) {
            getPlayer().closePlayer();
        } else if (this.presenter.preferPreviousContent()) {
            // do nothing.
        } else {
            GA.getInstance().vLog("E60-13-01");
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The toolbar back button goes through the same three-step logic as the hardware back
            // key.
            case R.id.blue_back_btn:
                onBackPressed();
                break;
        }
    }

    /**
     * Static accessors that take the activity as an argument and return its presenter, list,
     * layout manager and adapter.
     */
    public static SShareMusicPresenter getPresenter(SShareMusicActivity shareMusicActivity) {
        return shareMusicActivity.presenter;
    }
    public static RecyclerView getRecyclerView(SShareMusicActivity shareMusicActivity) {
        return shareMusicActivity.recyclerView;
    }
    public static LinearLayoutManager getLayoutManager(SShareMusicActivity shareMusicActivity) {
        return shareMusicActivity.layoutManager;
    }
    public static SShareMusicAdapter2 getAdapter(SShareMusicActivity shareMusicActivity) {
        return shareMusicActivity.adapter;
    }

    @Override
    public void playMusics(String parentId, String songId) {
        // Does nothing until both the inherited media controller and playing queue exist.
        if(m_mediaController != null && playingQueue != null) {
            // Play and repeat modes are reset only when switching to a different container; the
            // queue is cleared either way.
            if (!parentId.equals(playingQueue.getPlaylistPath())){
                playingQueue.resetPlayModeAndRepeatMode();
            }
            playingQueue.clear();
            Bundle b = new Bundle();
            // The media id is the container id and track id joined by a slash, e.g. parent "12"
            // and song "34" give "12/34".
            m_mediaController.getTransportControls().playFromMediaId(parentId + "/" + songId, b);
        }
    }

    @Override
    public void onMusicSetting(MusicEntity musicEntity, String from) {
        // Passes a fixed tag together with the caller's from value to the dialog.
        MusicSettingDialog dialog = new MusicSettingDialog(this , musicEntity , false , new  String[] {"E60-13" , from});
        dialog.show();
    }

    @Override
    public void autoScrollToPosition(int index) {
        // Called back by the adapter's scrollToSourceId.
        recyclerView.scrollToPosition(index);
    }

    @Override
    public void onTrackChanged(STrack track) {
        super.onTrackChanged(track);
        // Forwards the new track's source id so the adapter can move the playing highlight.
        this.adapter.onTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public int getRecyclerViewCurrentPosition() {
        // Returns -1 when no row is visible; the adapter compares this value with row indexes to
        // choose the scroll target.
        return this.layoutManager.findFirstVisibleItemPosition();
    }
}
