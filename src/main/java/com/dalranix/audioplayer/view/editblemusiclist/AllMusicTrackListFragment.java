/*
 * Lists every local track in a numbered RecyclerView inside a pager page. initFragment stores the
 * title and GA tag in the arguments, which onCreate reads back. onCreateView wires the back button
 * and must run initViews before initRecyclerView, since the latter uses the recycler found by the
 * former. Each resume reloads the tracks through an AllTracksFetchCallback and registers a
 * MyMusicBroadcastReceiver for local broadcasts; each pause unregisters it. The static getters
 * expose the adapter, the tracks list and the recycler to those classes, and the tracks list
 * object is the one handed to the adapter.
 */
package com.dalranix.audioplayer.view.editblemusiclist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.TrackChangeNotify;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;
import com.dalranix.audioplayer.view.refactorviews.NumberTrackListAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllTracksFetchCallback;
import unnamed.MyMusicBroadcastReceiver;

public class AllMusicTrackListFragment
        extends Fragment
        implements View.OnClickListener, TrackChangeNotify, TrackListAdapter.OnItemClickListener {
    public String title = "";
    public View rootView = null;
    public RecyclerView recyclerView = null;
    public TrackListAdapter adapter = null;
    public List<STrack> tracks = new ArrayList<>();
    public BaseActivity activity = null;
    public BroadcastReceiver receiver = null;
    public boolean visible = false;
    public String gaTag = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The attached context must be a BaseActivity, since back presses and playback go
            // through it.
            activity = (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.blue_back_btn) {
            this.activity.onBackPressed();
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from initFragment; a fragment created without arguments gets null
        // here and fails.
        this.title = this.getArguments().getString("title", "");
        this.gaTag = this.getArguments().getString("GA", "null");
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_all_music_list, container, false);
        RelativeLayout backButton = (RelativeLayout) this.rootView.findViewById(R.id.blue_back_btn);
        // 0 is View.VISIBLE.
        backButton.setVisibility(0);
        backButton.setOnClickListener(this);
        // Set when the view is built and cleared in onDestroy; vSearchList only reloads while this
        // is true.
        this.visible = true;
        this.initViews();
        this.initRecyclerView();
        SUIDefine.getInstance(this.getContext()).selfAdjustAllView(this.rootView);
        return this.rootView;
    }

    public void onDestroy() {
        this.visible = false;
        super.onDestroy();
    }

    public void onItemClick(int position) {
        // A database controller is opened only to read the id of the all-songs folder, then
        // closed, and any failure on close is ignored.
        SDbController dbController = new SDbController(this.getContext());
        dbController.init();
        int id = dbController.getAllSongFolder().getId();

        try {
            dbController.close();
        } catch (Exception e) {
        }

        // The media id is "/" plus the folder id, e.g. id 3 gives "/3", played starting at the
        // clicked track's source id.
        String mediaId = "/" + id;
        this.activity.playMusicByMediaId(mediaId, this.tracks.get(position).m_trackEntity.m_musicEntity.getSourceId());
    }

    public void onOptionClick(int position) {
        // The dialog gets two GA tags: this list's own tag and one derived from the clicked
        // track's platform.
        String ga = GA.getInstance().obtainPlatformTag(TMusicPlatform.identify(this.tracks.get(position).m_trackEntity.m_musicEntity.getPlatform()));
        (new MusicSettingDialog(this.getContext(), this.tracks.get(position), new String[]{this.gaTag, ga})).show();
    }

    public void onPause() {
        // The receiver is null only if no resume has run yet.
        if (this.receiver != null) {
            LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.receiver);
        }

        super.onPause();
    }

    public void onPlayerAttached(SMigratedPlayer player) {
    }

    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume so changes made elsewhere appear when the page
        // returns.
        this.loadTracks();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DATA_CHANGE_LIKE");
        filter.addAction("DATA_CHANGE_MY_MUSIC");
        filter.addAction("DATA_DELETE_MY_MUSIC");
        filter.addAction("ACTION_AUTO_SCROLL");
        // A new receiver is registered on each resume and unregistered in the matching onPause.
        this.receiver = new MyMusicBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(this.getContext()).registerReceiver(this.receiver, filter);
    }

    public void onTrackChanged(STrack track) {
        // The playing track's source id is passed so the adapter can mark its row.
        this.adapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    public void vSearchList() {
        if (this.visible) {
            this.loadTracks();
        }

    }

    public final void loadTracks() {
        // The fetch is called with an empty query string; the callback holds this fragment to
        // deliver the result.
        SLocal.getTracks().fetch("", new AllTracksFetchCallback(this));
    }

    public final void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addItemDecoration(RecyclerViewUtils.obtainListWithNumberItemNoCoverDecoration(this.getContext()));
        // The adapter is given the same tracks list this fragment holds, with null as the third
        // argument.
        this.adapter = new NumberTrackListAdapter(this, this.tracks, null, this.gaTag);
        // The empty view is inflated against the recycler for layout parameters but not attached
        // to it; the adapter shows it.
        View emptyView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_no_data_my_music, this.recyclerView, false);
        SUIDefine.getInstance().selfAdjustAllView(emptyView);
        this.adapter.setEmptyView(emptyView);
        this.recyclerView.setAdapter(this.adapter);
    }

    public final void initViews() {
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.embeddedCoverList_list);
        TextView toolbar_title = (TextView) this.rootView.findViewById(R.id.toolbar_title);
        toolbar_title.setText(this.title);
    }

    public static TrackListAdapter getAdapter(AllMusicTrackListFragment allMusicTrackListFragment) {
        return allMusicTrackListFragment.adapter;
    }

    public static List getTracks(AllMusicTrackListFragment allMusicTrackListFragment) {
        return allMusicTrackListFragment.tracks;
    }

    public static RecyclerView getRecyclerView(AllMusicTrackListFragment allMusicTrackListFragment) {
        return allMusicTrackListFragment.recyclerView;
    }

    public static void reloadTracks(AllMusicTrackListFragment allMusicTrackListFragment) {
        allMusicTrackListFragment.loadTracks();
    }

    public static Fragment initFragment(String title, MyMusicType type, String ga) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The type is stored, but onCreate reads only the title and the GA tag.
        bundle.putInt("type", type.getValue());
        bundle.putString("GA", ga);
        Fragment fragment = new AllMusicTrackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment initFragment(EditbleMusicListActivityPresenter.MusicOBJ obj) {
        Bundle bundle = new Bundle();
        // Fills the same argument keys as the other overload from obj.a, obj.b and obj.d.
        bundle.putString("title", obj.a);
        bundle.putInt("type", obj.b.getValue());
        bundle.putString("GA", obj.d);
        Fragment fragment = new AllMusicTrackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
