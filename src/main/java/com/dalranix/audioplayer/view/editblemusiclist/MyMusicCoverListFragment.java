/*
 * Shows the tracks of one folder as a numbered, drag-reorderable list under a cover header with
 * the folder title and track count. loadArguments rebuilds the folder from its serialized argument
 * into a LocalFolderBrowser. Between onResume and onPause this fragment observes that browser, and
 * each update replaces tracks, refreshes the adapter and redraws the header. In portrait the
 * header is the list's first row and a scroll listener is attached; in landscape the header is a
 * fixed view in the layout. While resumed, a local broadcast receiver listens for four actions,
 * and each finished drag commits the new order through SLocal.
 */
package com.dalranix.audioplayer.view.editblemusiclist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.Observable;
import com.torremex.util.view.DragToSwap;
import com.torremex.util.view.SUIDefine;
import com.google.gson.Gson;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.FolderBrowser;
import com.dalranix.audioplayer.controller.LocalFolderBrowser;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.SBitmapUtils;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.TrackChangeNotify;
import com.dalranix.audioplayer.view.musicsetting.AddFolderFragment;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;
import com.dalranix.audioplayer.view.refactorviews.AutoScrollOffsetDeterminer;
import com.dalranix.audioplayer.view.refactorviews.NumberTrackListAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CoverItemDecoration;
import unnamed.CoverScrollListener;
import unnamed.CoverTouchListener;
import unnamed.MyMusicCoverListReceiver;
import unnamed.RecyclerTouchListener;

public class MyMusicCoverListFragment extends Fragment implements View.OnClickListener, TrackListAdapter.OnItemClickListener, Observable.Observer<List<STrack>>, TrackChangeNotify {
    public View rootView;
    public String title = null;
    public MyMusicType musicType = null;
    public RecyclerView recyclerView = null;
    public LinearLayoutManager layoutManager = null;
    /**
     * This is the same list instance given to NumberTrackListAdapter and swapped by
     * TrackDragCallback. update refills it in place, so this link holds.
     */
    public List<STrack> tracks = new ArrayList<>();
    public TrackListAdapter adapter = null;
    /**
     * Created in loadArguments, so onResume and onPause depend on onCreateView having run first.
     */
    public FolderBrowser folderBrowser = null;
    public TextView toolbarBg = null;
    public TextView toolbarTitle = null;
    public BroadcastReceiver receiver = null;
    public RecyclerView.OnScrollListener scrollListener = null;
    /**
     * Fixed in onCreateView. It decides header placement, auto-scroll offsets, scroll tracking,
     * the empty view height and the list margin.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Analytics prefix taken from the arguments. Batch add logs it with "-03" appended, so E50-44
     * is logged as E50-44-03.
     */
    public String gaCode = "";

    public NetworkImageView headerImage;
    public TextView trackCountText;
    public ImageView localImage;

    /**
     * Built in setupRecyclerView after the adapter is set, and consulted only for portrait
     * auto-scrolls.
     */
    public AutoScrollOffsetDeterminer scrollOffsetDeterminer;

    public BaseActivity activity;

    @Override
    public void onPlayerAttached(SMigratedPlayer service) {
    }

    /**
     * Raises the SAutoScroll flag before scrolling. In portrait, the target index goes through
     * scrollOffsetDeterminer, which holds the layout manager and adapter. In landscape the raw
     * index is used, since the adapter has no header row there.
     */
    public void autoScrollToPosition(int toPosition) {
        SAutoScroll.setOnAutoScroll(true);
        int determinePosition = toPosition;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            determinePosition = scrollOffsetDeterminer.determinePositionToScroll(toPosition);
        }
        recyclerView.scrollToPosition(determinePosition);
    }


    //region Overrides
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike FolderFragment, a host that is not a BaseActivity throws a bare
        // ClassCastException here.
        activity = (BaseActivity) context;
    }

    @Override
    public void onClick(View source) {
        Intent musicListActivity = new Intent();
        Bundle bundle = new Bundle();
        FragmentTransaction transaction;
        Fragment fragment;
        Gson serializer = null;
        switch (source.getId()) {
            case R.id.blue_back_btn:
                // Pops the latest back-stack entry immediately. That entry is this fragment when
                // it was opened from FolderFragment's item click.
                activity.getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.itemCoverListHeader_batchAddMusic:
                GA.getInstance().vLog(gaCode + "-03");
                serializer = SAPI.getMusicEntitySerializer();
                // Collects the music entity of every track currently held, in list order. They are
                // serialized with the music-entity Gson, so AddFolderFragment receives them as one
                // JSON string under ARG_FOLDER_STRING.
                List entities = new ArrayList<>();
                for (STrack track : tracks) {
                    entities.add(track.m_trackEntity.m_musicEntity);
                }
                bundle.putString("title", title);
                bundle.putString("ARG_FOLDER_STRING", serializer.toJson(entities));
                fragment = new AddFolderFragment();
                fragment.setArguments(bundle);
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_layout, fragment);
                transaction.addToBackStack(null).commit();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_my_music_list_cover, container, false);
        // Orientation stays at its portrait default unless the configuration reports landscape; an
        // undefined orientation also keeps portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }
        // The order matters. The arguments supply the title, type, placeholder and GA code that
        // setupRecyclerView and the header use, and adjustListMargin needs the recyclerView that
        // setupRecyclerView assigns.
        loadArguments();
        setupRecyclerView();
        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView.findViewById(R.id.embeddedCoverList_root));
        adjustListMargin();
        return rootView;
    }
    //endregion

    @Override
    public void onDestroy() {
        // A scroll listener is attached only in portrait, so in landscape this field stays null.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // The media id is a slash followed by the browser's id, so id 12 gives "/12". The track is
        // named by its source id.
        final String localPc = "/" + folderBrowser.getId();
        activity.playMusicByMediaId(localPc, tracks.get(position).m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public void onOptionClick(int position) {
        // The track's platform is turned into an analytics tag, which is passed together with
        // gaCode to the settings dialog.
        final TMusicPlatform platform = TMusicPlatform.identify(tracks.get(position).m_trackEntity.m_musicEntity.getPlatform());
        final String tag = GA.getInstance().obtainPlatformTag(platform);
        MusicSettingDialog settingDialog =
                new MusicSettingDialog(activity, tracks.get(position), new String[]{gaCode, tag});
        settingDialog.show();
    }

    @Override
    public void onPause() {
        if (receiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        // Undoes onResume's addObserver, so browser updates stop reaching the list while it is
        // paused.
        folderBrowser.clearObservers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment subscribes again on every resume, pairing with clearObservers in onPause.
        folderBrowser.addObserver(this);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //初始于第一首歌
            recyclerView.scrollToPosition(0);
            toolbarTitle.setAlpha(0);
        }
        // resetScroll repeats the scroll to the top and the title hide for both orientations, and
        // also asks the browser to prefer its first data.
        resetScroll();
        //register broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DATA_CHANGE_LIKE");
        intentFilter.addAction("DATA_CHANGE_MY_MUSIC");
        intentFilter.addAction("DATA_DELETE_MY_MUSIC");
        intentFilter.addAction("ACTION_AUTO_SCROLL");
        // A new receiver holding this fragment is made on each resume and released in onPause.
        receiver = new MyMusicCoverListReceiver(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onTrackChanged(STrack newTrack) {
        // The adapter is given the new track's source id, the same id used to start playback in
        // onItemClick.
        adapter.onPlayingTrackChange(newTrack.m_trackEntity.m_musicEntity.getSourceId());
    }

    //region Private helper methods

    public final void loadArguments() {
        // getArguments is assumed non-null, so this fragment needs a bundle like the one
        // FolderFragment.onItemClick builds.
        Bundle bundle = getArguments();
        title = bundle.getString("title", "");
        String folderSerialized = bundle.getString("ARG_FOLDER_STRING", "");
        // The -254 default maps to NON.
        musicType = MyMusicType.identify(bundle.getInt("type", -254));
        folderBrowser = new LocalFolderBrowser(SAPI.deserializeSFolder(folderSerialized));
        // For genres the cover comes from the "id" argument, defaulting to the standard genre
        // placeholder. Every other type uses the generic cover placeholder.
        if (musicType == MyMusicType.GENRE)
            coverPlaceholderRes = bundle.getInt("id", R.drawable.placeholder_my_genre_standard);
        else coverPlaceholderRes = R.drawable.imageholder_cover;
        gaCode = bundle.getString("GA", "");
    }

    public final void setupRecyclerView() {
        ((RelativeLayout) rootView.findViewById(R.id.rl_touch)).setOnTouchListener(new CoverTouchListener(this));
        toolbarBg = (TextView) rootView.findViewById(R.id.toolbar_bg);
        toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        RelativeLayout backButton = (RelativeLayout) rootView.findViewById(R.id.blue_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        // The toolbar title starts fully transparent. onResume and resetScroll set its alpha to 0
        // again.
        toolbarTitle.setAlpha(0);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.embeddedCoverList_list);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainListWithNumberItemDecoration(getContext()));
        recyclerView.addItemDecoration(new CoverItemDecoration(this));
        //the header is part of the list in portrait only
        View headerView = createHeaderView();
        // In portrait the header is passed as the adapter's first row. In landscape null is
        // passed, because the header is a fixed view in the layout.
        adapter = new NumberTrackListAdapter(this, tracks,
                getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT ? null : headerView, gaCode);

        View emptyView = LayoutInflater.from(activity).inflate(R.layout.item_no_data_my_music, recyclerView, false);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the empty view gets a fixed height of 1338 before selfAdjustAllView
            // runs. In landscape it keeps its inflated parameters.
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1338));
        }
        SUIDefine.getInstance().selfAdjustAllView(emptyView);
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);
        // Needs the adapter and layout manager already in place, so it is created after
        // setAdapter.
        scrollOffsetDeterminer = new AutoScrollOffsetDeterminer(getResources(), layoutManager, adapter);

        // The same callback instance drives ItemTouchHelper and is handed to
        // RecyclerTouchListener, which can reach its long-press switch.
        TrackDragCallback dragCallback = new TrackDragCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, dragCallback));

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            attachScrollListener();
        }
    }

    public final void resetScroll() {
        recyclerView.scrollToPosition(0);
        toolbarTitle.setAlpha(0);
        folderBrowser.preferFirstData();
    }

    public final View createHeaderView() {
        View view;
        // Landscape reuses the header already in the fragment layout. Portrait inflates a separate
        // header with recyclerView as parent only for layout parameters, and the adapter receives
        // it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view = rootView.findViewById(R.id.embeddedCoverList_header);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_cover_list_header, recyclerView, false);
            SUIDefine.getInstance().selfAdjustAllView(view);
        }
        headerImage = (NetworkImageView) view.findViewById(R.id.item_coverListHeader_imgRemote);
        ImageView addIcon = (ImageView) view.findViewById(R.id.itemCoverListHeader_batchAddMusic);
        TextView title = (TextView) view.findViewById(R.id.itemCoverListHeader_title);
        trackCountText = (TextView) view.findViewById(R.id.itemCoverListHeader_trackCountIndicater);
        localImage = (ImageView) view.findViewById(R.id.itemCoverListHeader_imgLocal);

        title.setText(this.title);
        addIcon.setOnClickListener(this);
        addIcon.setBackgroundResource(R.drawable.icon_addto);

        headerImage.setDefaultImageResId(coverPlaceholderRes);
        localImage.setImageResource(coverPlaceholderRes);
        // On a fresh fragment tracks is still empty here, so this first pass shows the count for
        // zero tracks. update redraws the header once data arrives.
        updateHeader();
        return view;
    }

    public final void adjustListMargin() {
        // Only a landscape list for a category other than ALL_MUSIC is shifted.
        if (orientation == Configuration.ORIENTATION_PORTRAIT || musicType == MyMusicType.ALL_MUSIC)
            return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // The top margin is the negative layout height for 317 plus the status bar height. For
        // example, a scaled 400 and a status bar of 60 give -340.
        int newTopMargin = -SUIDefine.getInstance().getLayoutHeight(317.0) + SUIDefine.getInstance().getStatusBarHeight();
        layoutParams.setMargins(layoutParams.leftMargin, newTopMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }

    /**
     * Set in loadArguments and read in createHeaderView for both header image views.
     */
    @DrawableRes
    public int coverPlaceholderRes;

    public final void updateHeader() {
        trackCountText.setText(getString(R.string.app_trackCountIndicate, tracks.size()));
        // With no tracks, the remote view is shown with an empty art address and the local view is
        // hidden.
        if (tracks.size() == 0) {
            headerImage.setVisibility(View.VISIBLE);
            localImage.setVisibility(View.GONE);
            UseVolleyImag.Instance.setVolleyImageView(headerImage, "");
        } else if (musicType != MyMusicType.GENRE) {
            final TMusicPlatform platform = TMusicPlatform.identify(tracks.get(0).m_trackEntity.m_musicEntity.getPlatform());
            // The first track's platform picks the image view. LOCAL loads art from a path into
            // localImage. YOUTUBE, SPOTIFY and NONE load the art remotely and hide localImage. Any
            // other platform sets the remote image without changing visibility.
            switch (platform) {
                case LOCAL:
                    localImage.setVisibility(View.VISIBLE);
                    SBitmapUtils.loadImageFromPath(
                            activity, localImage, R.drawable.imageholder_cover,
                            tracks.get(0).m_entity.getArtUri(), LruImageCache.getInstance(activity));
                    break;
                case YOUTUBE:
                case SPOTIFY:
                case NONE:
                    headerImage.setVisibility(View.VISIBLE);
                    localImage.setVisibility(View.GONE);
                    UseVolleyImag.Instance.setVolleyImageView(headerImage, tracks.get(0).m_entity.getArtUri());
                    break;
                default:
                    UseVolleyImag.Instance.setVolleyImageView(headerImage, tracks.get(0).m_entity.getArtUri());
                    break;
            }
        }
    }

    public final void attachScrollListener() {
        // Removing the old listener first keeps a repeated call from stacking two listeners on the
        // list.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new CoverScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }
    //endregion

    //region Observer
    @Override
    public void update(Observable<? extends List<STrack>> tracks, List<STrack> newTracks) {
        // The list is cleared and refilled rather than reassigned, so the list object the adapter
        // and TrackDragCallback use stays the same.
        this.tracks.clear();
        this.tracks.addAll(newTracks);
        adapter.notifyDataSetChanged();
        updateHeader();
    }
    //endregion

    public class TrackDragCallback extends DragToSwap {
        /**
         * Defaults to true. When false, ItemTouchHelper starts no drag on long press.
         */
        public boolean longPressEnabled = true;

        public void setLongPressEnabled(boolean longPressEnabled) {
            this.longPressEnabled = longPressEnabled;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressEnabled;
        }

        @Override
        public void onSwap(int from, int to) {
            // Header and footer rows are never swapped
            if (adapter.hasHeaderView() && (from == 0 || to == 0)) return;
            if (adapter.hasFooterView() && (adapter.getItemCount() - 1 == to || adapter.getItemCount() - 1 == from)) return;

            // The adapter is told of the move before the list swap. Both happen on every accepted
            // step, so the rows on screen and tracks stay in step.
            adapter.notifyItemMoved(from, to);
            // Adapter positions count the header row, so with a header both indexes shift down by
            // one. For example, a move from 3 to 2 swaps tracks 2 and 1.
            int fromNoHeaderPos = adapter.hasHeaderView() ? from - 1 : from;
            int toNoHeaderPos = adapter.hasHeaderView() ? to - 1 : to;
            Collections.swap(tracks, fromNoHeaderPos, toNoHeaderPos);
        }

        @Override
        public void onSwapFinish() {
            // Entities are committed in reverse display order
            List<PlaylistEntity> playlistEntities = new ArrayList<>();
            for (STrack track : tracks) {
                // Inserting at index 0 reverses the list, so tracks A, B, C yield C, B, A.
                playlistEntities.add(0, track.m_trackEntity.m_playlistEntity);
            }
            SLocal.commitTrackSortingPlaylist(playlistEntities);
        }
    }

    // Accessors used by the broadcast receiver and the touch listener
    public static List getTracks(MyMusicCoverListFragment fragment) {
        return fragment.tracks;
    }

    public static TrackListAdapter getAdapter(MyMusicCoverListFragment fragment) {
        return fragment.adapter;
    }

    public static void resetScrollState(MyMusicCoverListFragment fragment) {
        fragment.resetScroll();
    }

    public static void refreshHeader(MyMusicCoverListFragment fragment) {
        fragment.updateHeader();
    }
}
