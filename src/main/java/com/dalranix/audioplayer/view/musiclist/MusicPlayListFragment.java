/*
 * Shows a list of tracks in a RecyclerView under a cover header, and the layout changes with the
 * list category and the screen orientation. onCreate reads the category, titles and page index
 * from the bundle that initFragment builds, then creates the presenter. onCreateView builds the
 * views, sets the list margins for the category, and calls setupAdapter, which asks the presenter
 * for data. The presenter passes a FolderBrowser back through dataReady; this fragment observes
 * it, and each update replaces the track list, refreshes the header and removes the loading view.
 * The local broadcast receiver and the browser observer are added in onResume and removed in
 * onPause.
 */
package com.dalranix.audioplayer.view.musiclist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.Observable;
import com.torremex.util.log.Logger;
import com.torremex.util.view.SUIDefine;
import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TRecommendFolderType;
import com.dalranix.audioplayer.controller.FolderBrowser;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.controller.player.PlayingQueue;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.DividerItemDecoration;
import com.dalranix.audioplayer.view.TrackChangeNotify;
import com.dalranix.audioplayer.view.main.IAdapterListener;
import com.dalranix.audioplayer.view.musicsetting.AddFolderFragment;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;
import com.dalranix.audioplayer.view.refactorviews.AutoScrollOffsetDeterminer;
import com.dalranix.audioplayer.view.refactorviews.NumberTrackListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterDataListener;
import unnamed.DividerDecoration;
import unnamed.MusicPlaylistReceiver;
import unnamed.PlayListTouchListener;
import unnamed.ScrollListener;

public class MusicPlayListFragment extends Fragment implements MusicListFragmentPresenter.IFragmentDataCall
        , IAdapterListener
        , View.OnClickListener
        , TrackChangeNotify
        , Observable.Observer<List<STrack>> {


    /**
     * Static, so all instances share it; each initFragment call overwrites it with that call's
     * argument.
     */
    public static int pagerIndex;
    public FolderBrowser folderBrowser = null;
    public ShaitecType shaitecType = null;
    public String title = "";
    public MusicListFragmentPresenter presenter = null;

    public View rootView = null;
    public RecyclerView recyclerView = null;
    public NumberTrackListAdapter adapter = null;
    public List<STrack> tracks = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public BaseActivity activity = null;
    /**
     * Comes from the "WhatThisPagerIs" argument and is -254 when that argument is absent; it is
     * copied to SCaltazo before the add screen opens.
     */
    public int whatThisPage = 0;

    public View header;
    public NetworkImageView coverImage;
    public TextView trackCountIndicator;
    public Logger logger = SApplication.logger;
    public AutoScrollOffsetDeterminer scrollOffsetDeterminer;
    public View toolbarBg = null;
    public TextView toolbarTitle = null;
    /**
     * Read once in onAttach. It decides where the header goes, the list margins, the divider
     * offset and whether a scroll listener is added.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public ImageLoader imageLoader;
    public RecyclerView.OnScrollListener scrollListener = null;
    public View processView = null;
    public ViewGroup container = null;
    public BroadcastReceiver receiver = null;
    public String gaCode = "";


    /**
     * Each static accessor returns the field of the given instance as it is when called.
     */
    public static LinearLayoutManager getLayoutManager(MusicPlayListFragment fragment) {
        return fragment.layoutManager;
    }

    public static int getOrientation(MusicPlayListFragment fragment) {
        return fragment.orientation;
    }

    public static Logger getLogger(MusicPlayListFragment fragment) {
        return fragment.logger;
    }

    public static BaseActivity getBaseActivity(MusicPlayListFragment fragment) {
        return fragment.activity;
    }

    public static String getGaCode(MusicPlayListFragment fragment) {
        return fragment.gaCode;
    }

    public static TextView getToolbarTitle(MusicPlayListFragment fragment) {
        return fragment.toolbarTitle;
    }

    public static View getToolbarBg(MusicPlayListFragment fragment) {
        return fragment.toolbarBg;
    }

    public static ShaitecType getShaitecType(MusicPlayListFragment fragment) {
        return fragment.shaitecType;
    }

    public static List<STrack> getTracks(MusicPlayListFragment fragment) {
        return fragment.tracks;
    }

    /**
     * The cover URL is stored under "maintitle"; onCreate reads it back and passes it to the
     * presenter as mainTitle.
     */
    public static Fragment initFragment(MusicListFragmentPresenter.MusicOBJ musicObj, int pagerIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("title", musicObj.subTitle);
        bundle.putString("maintitle", musicObj.coverUrl);
        bundle.putInt("type", musicObj.typeValue);
        bundle.putInt("WhatThisPagerIs", musicObj.sequence);
        bundle.putString("GA", musicObj.gaLabel);
        MusicPlayListFragment.pagerIndex = pagerIndex;
        Fragment fragment = new MusicPlayListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NumberTrackListAdapter getAdapter(MusicPlayListFragment fragment) {
        return fragment.adapter;
    }

    public static FolderBrowser getFolderBrowser(MusicPlayListFragment fragment) {
        return fragment.folderBrowser;
    }

    public static View getProcessView(MusicPlayListFragment fragment) {
        return fragment.processView;
    }

    public static ViewGroup getContainer(MusicPlayListFragment fragment) {
        return fragment.container;
    }

    public static MusicListFragmentPresenter getPresenter(MusicPlayListFragment fragment) {
        return fragment.presenter;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try{
            // A host of another type leaves activity null. The back button and the playing-queue
            // lookup both read this field.
            activity = (BaseActivity) context;
        }  catch (ClassCastException cce){
            // Host is not a BaseActivity; leave activity null.
        }
        // Read here because initViews and setupAdapter branch on it, and both run later in
        // onCreateView.
        orientation = getResources().getConfiguration().orientation;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No ShaitecType has the value -254, so a missing "type" argument resolves to NON.
        shaitecType = ShaitecType.identify(getArguments().getInt("type", -254));
        String mainTitle = getArguments().getString("maintitle", "");
        title = getArguments().getString("title", "");
        whatThisPage = getArguments().getInt("WhatThisPagerIs", -254);
        gaCode = getArguments().getString("GA", "");
        // Built in onCreate so that it already exists when setupAdapter calls getMusicData from
        // onCreateView.
        presenter = new MusicListFragmentPresenter(getContext(), shaitecType, this, title, mainTitle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Null until dataReady runs. After a pause, this adds back the observer that onPause
        // cleared.
        if ( folderBrowser != null )
        folderBrowser.addObserver(this);
        // In portrait, a resume returns the list to the top. The toolbar is fully shown for
        // LookMore and hidden for every other category.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            recyclerView.scrollToPosition(0);
            if (shaitecType == ShaitecType.LookMore) {
                toolbarTitle.setAlpha(1.0f);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarBg.setAlpha(1.0f);
                toolbarBg.setVisibility(View.VISIBLE);
            }else {
                toolbarTitle.setAlpha(0.0f);
                toolbarTitle.setVisibility(View.GONE);
                toolbarBg.setAlpha(0.0f);
                toolbarBg.setVisibility(View.GONE);
            }
        }

        // Registered on every resume and unregistered in onPause, so these four actions reach the
        // receiver only while the fragment is resumed.
        IntentFilter intentFilter = new IntentFilter("ACTION_DATA_CHANGE_RECOMMEND");
        intentFilter.addAction("ACTION_AUTO_SCROLL");
        intentFilter.addAction("DATA_CHANGE_MY_MUSIC");
        intentFilter.addAction("DATA_RECENTLY_DELETE");
        receiver = new MusicPlaylistReceiver(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver( receiver, intentFilter);
    }

    @Override
    public void onTrackChanged(STrack track) {

        // The adapter marks the playing row by the track's source id.
        adapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }


    public void onReView() {

        // Without a view the method does nothing, so it can be called before onCreateView or after
        // the view is gone.
        if ( getView() != null ) {

            recyclerView.scrollToPosition(0);

            toolbarTitle.setAlpha(0.0f);
            toolbarTitle.setVisibility(View.GONE);
            toolbarBg.setAlpha(0.0f);
            toolbarBg.setVisibility(View.GONE);
        }
    }



    @Override
    public void onPause() {
        super.onPause();


        // Pairs with the addObserver calls in dataReady and onResume.
        if ( folderBrowser != null )
        folderBrowser.clearObservers();

        if (receiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
    }


    @Override
    public void onDestroy() {
        // scrollListener is set only by addScrollListener, which runs only in portrait.
        if ( scrollListener != null )
        recyclerView.removeOnScrollListener(scrollListener);

        activity = null;
        if ( folderBrowser != null ) {
            folderBrowser.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPlayerAttached(SMigratedPlayer player) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The loading view is inflated separately; setupAdapter adds it to container and update
        // removes it when data arrives.
        rootView = inflater.inflate( R.layout.fragment_music_playlist, container, false );
        processView = inflater.inflate( R.layout.process_layout, container, false );
        this.container = ((ViewGroup) rootView.findViewById(R.id.embeddedCoverList_root));
        RelativeLayout btnBlueBack = (RelativeLayout) rootView.findViewById( R.id.blue_back_btn );
        btnBlueBack.setOnClickListener(this);
        btnBlueBack.setVisibility(View.VISIBLE);
        // Order matters. initViews creates the list, toolbar and header that the next two calls
        // use. adjustForLookMore can set header to null, so it must run before setupAdapter builds
        // the adapter.
        initViews( inflater, container );
        adjustForLookMore();
        setupAdapter();
        return rootView;
    }



    @Override
    public void onClick( View v ) {

        switch ( v.getId() ) {
            case R.id.blue_back_btn: {
                activity.getSupportFragmentManager().popBackStackImmediate();
                break;
            }
            case R.id.itemCoverListHeader_batchAddMusic: {
                // Static state read by SCaltazo. It is set before the add screen opens.
                SCaltazo.whatThisPage = whatThisPage;

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Gson gson = SAPI.getMusicEntitySerializer();
                List<Object> tempList = new ArrayList<>();
                // Collects each track's m_entity, and the API's Gson turns the list into the JSON
                // string under ARG_FOLDER_STRING.
                for (STrack track : tracks) tempList.add(track.m_entity);

                // "##" in a title is shown as "/", so "Pop##Rock" becomes "Pop/Rock".
                bundle.putString("title", title.replace("##", "/"));


                bundle.putString("ARG_FOLDER_STRING", gson.toJson(tempList));
                Fragment addFolderFragment = new AddFolderFragment();
                addFolderFragment.setArguments(bundle);
                // Adds the screen on top of fragment_layout and puts it on the back stack, so the
                // back button returns to this list.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_layout, addFolderFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            }


            default: {
            }
            break;
        }
    }

    public static void removeTrackOf( MusicPlayListFragment fragment, String filename) {

        fragment.removeTrackById(filename);

    }


    public final void setupAdapter() {

        // The adapter shares the tracks list object, so update changes that list in place. In
        // landscape the header is part of rootView, so the adapter gets null; in portrait the
        // inflated header becomes a row of the adapter.
        adapter = new NumberTrackListAdapter(new AdapterDataListener(this), tracks,
                (orientation == Configuration.ORIENTATION_LANDSCAPE) ? null : header, gaCode);
        if ( shaitecType == ShaitecType.LookMore) {
            View defaultMessage = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_my_music, recyclerView, false);
            SUIDefine.getInstance().selfAdjustAllView(defaultMessage);
            adapter.setEmptyView(defaultMessage);

        }
        // Built after the adapter because it needs both the adapter and layoutManager.
        scrollOffsetDeterminer = new AutoScrollOffsetDeterminer(getResources(), layoutManager, adapter);
        recyclerView.setAdapter(adapter);
        // The loading view is shown before the request. Data comes back through dataReady and then
        // update.
        container.addView(processView);
        presenter.getMusicData();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) addScrollListener();
    }


    public final void loadCoverImage() {

        // Needs folderBrowser to be set, which dataReady does.
        String imageUrl = folderBrowser.getCoverUrl();
        UseVolleyImag.Instance.setVolleyImageView(coverImage, imageUrl);
    }

    public final void adjustListMargin() {
        // Only landscape lists outside LookMore get this top margin: minus the scaled 317-unit
        // height plus the status bar height. If the scaled height is 600 px and the status bar is
        // 50 px, the margin is -550 px. This runs from onCreateView, before the first layout pass.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE
                && shaitecType != ShaitecType.LookMore) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            lp.setMargins(
                    lp.leftMargin
                    , -SUIDefine.getInstance().getLayoutHeight(317.0)
                            + SUIDefine.getInstance().getStatusBarHeight()
                    , lp.rightMargin
                    , lp.bottomMargin
            );
        }
    }



    public void vSearchList() {
        try {
            // Asks the presenter to load again; any exception is caught and dropped.
            presenter.getMusicData();
        } catch (Exception ignored) {

        }
    }

    public final void updateHeader() {

        // A title that matches a recommend-folder type gets that type's placeholder and an empty
        // image URL. Other titles load the cover URL from the browser.
        TRecommendFolderType type = TRecommendFolderType.identify(title);

        if ( type != null ) {

            coverImage.setDefaultImageResId(type.getPlaceHolderCoverRes());
            UseVolleyImag.Instance.setVolleyImageView(coverImage, "");

            // For the pet genre, a "petPic.jpg" file in external storage, if present, replaces the
            // placeholder through a new ImageLoader backed by LocalImageCache.
            if (shaitecType == ShaitecType.GENRE && type == TRecommendFolderType.GENRE_PET) {
                File f = new File(Environment.getExternalStorageDirectory(), "petPic.jpg");
                if ( f.exists() ) {
                    imageLoader = new ImageLoader(Volley.getInstance(getActivity()).getRequestQueue(), new LocalImageCache(getActivity()));
                    coverImage.setImageUrl(Uri.fromFile(f).toString(), imageLoader);
                }

            }
        } else {
            loadCoverImage();
        }

        // Formatted from tracks.size(), so the count is current after every update or removal that
        // calls this method.
        trackCountIndicator.setText(getString(R.string.app_trackCountIndicate, tracks.size()));



    }


    @Override
    public void dataReady(FolderBrowser folderBrowser) {

        // The observer is added before preferFirstData is called, so data delivered during that
        // call can reach update.
        this.folderBrowser = folderBrowser;
        this.folderBrowser.addObserver(this);
        this.folderBrowser.preferFirstData();
    }

    @Override
    public void autoScrollToPosition(int position) {

        // The auto-scroll flag is set before the list moves.
        SAutoScroll.setOnAutoScroll(true);
        int index = position;


        if ( orientation == Configuration.ORIENTATION_PORTRAIT ) {
            // In portrait, the determiner turns the track position into the list index to scroll
            // to; in landscape the position is used as given.
            index = scrollOffsetDeterminer.determinePositionToScroll(position);
        }
        recyclerView.scrollToPosition(index);

    }

    public final void notifyCurrentTrack() {
        // A MusicNotExistException is dropped, so nothing is highlighted when the queue has no
        // current track.
        try {
            if ( activity.playingQueue != null )
                onTrackChanged(activity.playingQueue.getCurrentMusic());
        } catch (PlayingQueue.MusicNotExistException e) {
        }
    }

    public final void addScrollListener() {

        scrollListener = new ScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }


    @Override
    public int getRecyclerViewCurrentPosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }




    @Override
    public void update(Observable<? extends List<STrack>> observable, List<STrack> data) {
        // Clears and refills the list instead of replacing it, because the adapter holds this same
        // object. The header and the loading view are updated only after the adapter is notified.
        tracks.clear();
        tracks.addAll(data);
        adapter.notifyDataSetChanged();
        updateHeader();
        container.removeView(processView);
        notifyCurrentTrack();

    }



    public final void adjustForLookMore() {
        // LookMore lists have zero side margins, no embedded header and a fully shown toolbar. In
        // portrait they get a top margin of the scaled 317-unit height. Setting header to null
        // here means setupAdapter passes no header row.
        if ( shaitecType == ShaitecType.LookMore ) {
            ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams())
                    .setMargins(
                            SUIDefine.getInstance().getLayoutWidth(0.0)
                            , SUIDefine.getInstance().getLayoutWidth(0.0)
                            , SUIDefine.getInstance().getLayoutWidth(0.0)
                            , SUIDefine.getInstance().getLayoutWidth(0.0));

            View coverListHeader = rootView.findViewById(
                    R.id.embeddedCoverList_header);
            if ( coverListHeader != null )
                coverListHeader.setVisibility(View.GONE);

            toolbarTitle.setAlpha(1.0f);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarBg.setAlpha(1.0f);
            toolbarBg.setVisibility(View.VISIBLE);
            header = null;
            if ( orientation == Configuration.ORIENTATION_PORTRAIT ) {
                ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams())
                        .setMargins(0, SUIDefine.getInstance().getLayoutHeight(317.0), 0, 0);
            }
        }

    }

    public final void initViews(LayoutInflater inflater, ViewGroup container) {
        RelativeLayout realViewHolder = (RelativeLayout) rootView.findViewById(R.id.rl_touch);
        // Touches on rl_touch go to a PlayListTouchListener built with this fragment.
        realViewHolder.setOnTouchListener(new PlayListTouchListener(this));

        toolbarBg = rootView.findViewById(R.id.toolbar_bg);
        toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);

        // The toolbar starts hidden; onResume and adjustForLookMore decide whether to show it.
        toolbarBg.setAlpha(0.0f);
        toolbarTitle.setAlpha(0.0f);

        toolbarTitle.setVisibility(View.GONE);

        toolbarBg.setVisibility(View.GONE);

        toolbarTitle.setText(title.replace("##", "/"));


        recyclerView = (RecyclerView) rootView.findViewById(R.id.embeddedCoverList_list);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration.Config config = new DividerItemDecoration.Config();
        config.drawable = ContextCompat.getDrawable(getContext(), R.drawable.line);
        config.drawOver = true;
        // The offset is 1 only when the adapter gets a header row, which happens in portrait
        // outside LookMore. Landscape and LookMore lists have no header row, so the offset is 0.
        config.startOffset = ( orientation == Configuration.ORIENTATION_LANDSCAPE || shaitecType == ShaitecType.LookMore )
                ? 0 : 1;
        // Divider insets are 488 and 80 layout-width units, scaled by SUIDefine.
        config.paddingLeft = SUIDefine.getInstance().getLayoutWidth(488.0);
        config.paddingRight = SUIDefine.getInstance().getLayoutWidth(80.0);
        recyclerView.addItemDecoration(new DividerDecoration(this, config));
        recyclerView.setHasFixedSize(true);
        // In landscape the header is already in rootView. In portrait it is inflated on its own
        // and scaled separately, because the later selfAdjustAllView(rootView) call does not reach
        // it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            header = rootView.findViewById(R.id.embeddedCoverList_header);
        } else {
            header = inflater.inflate(R.layout.item_cover_list_header, container, false);

            SUIDefine.getInstance().selfAdjustAllView(header);
        }

        bindHeader(header);

        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(processView);
        adjustListMargin();
    }

    public final void bindHeader(View header) {
        coverImage = (NetworkImageView) header.findViewById(R.id.item_coverListHeader_imgRemote);
        ImageView batchAddIcon = (ImageView) header.findViewById(R.id.itemCoverListHeader_batchAddMusic);
        TextView musicListTitle = (TextView) header.findViewById(R.id.itemCoverListHeader_title);
        trackCountIndicator = (TextView) header.findViewById(R.id.itemCoverListHeader_trackCountIndicater);

        batchAddIcon.setOnClickListener(this);
        // Sets the placeholder cover for each listed category; other categories keep none.
        switch (shaitecType) {
            case GuessMusic: {
                coverImage.setDefaultImageResId(R.drawable.placeholder_guess_like_cover);
                break;
            }
            case HotMusic: {
                coverImage.setDefaultImageResId(R.drawable.placeholder_hot_cover);
                break;
            }
            case SCENARIO: {
                coverImage.setDefaultImageResId(R.drawable.placeholder_scenario_cover);
                break;
            }
            case MOOD: {
                coverImage.setDefaultImageResId(R.drawable.placeholder_mood_cover);
                break;
            }
            case CAMPAIGN: {
                coverImage.setDefaultImageResId(R.drawable.placeholder_campaign_cover);
                break;
            }
            case SINGER: {
                coverImage.setDefaultImageResId(R.drawable.placeholder_singer_cover);
                break;
            }
            case GENRE: {
                coverImage.setDefaultImageResId(R.drawable.placeholder_genre_cover);
                break;
            }
            default:
                break;
        }



        // For the pet genre, the title comes from the "petName" preference, with a default text
        // when it is unset. That name also replaces the toolbar title that initViews set.
        TRecommendFolderType type = TRecommendFolderType.identify(title);
        if (  type != null
                && shaitecType == ShaitecType.GENRE
                && type == TRecommendFolderType.GENRE_PET) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String petName = pref.getString("petName", "親愛毛小孩");
            musicListTitle.setText(petName);
            toolbarTitle.setText(petName);
        } else {
            musicListTitle.setText(title.replace("##", "/"));
        }
    }



    /**
     * Removes every track whose source id equals filename, not just the first. The --i step looks
     * at the shifted index again; with [a, x, x] and filename x, both x entries are removed.
     * updateHeader runs once per removal, and notifyUpdateIndicate runs once after the loop, even
     * when nothing matched.
     */
    public final void removeTrackById(String filename) {

        for ( int i = 0 ; i < tracks.size() ; ++i ) {

            if ( tracks.get(i).m_trackEntity.m_musicEntity.getSourceId().equals(filename) ) {

                tracks.remove(i);
                adapter.notifyItemRemoveByDataIndex(i);
                updateHeader();
                --i;
            }
        }
        adapter.notifyUpdateIndicate();

    }


}
