/*
 * Lists the tracks one platform's RemoteFolderBrowser returns for a keyword, shown inside a host
 * activity. onCreateView reads a JSON Parameter from the arguments under "save" and builds the
 * list with its adapter set at once. It then shows a loading overlay, empties old tracks,
 * registers as observer and requests the first data. update appends each non-empty batch and
 * removes the overlay. Back pops the host's fragment back stack, and a new search from the option
 * dialog opens SearchForBackActivity instead of returning a result. Clicks cast the context to
 * BaseActivity, so the host must be one.
 */
package com.dalranix.audioplayer.view.search.trackslookmore;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.Observable;
import com.torremex.util.view.SUIDefine;
import com.google.gson.Gson;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.DividerItemDecoration;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.dalranix.audioplayer.view.TrackChangeNotify;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;
import com.dalranix.audioplayer.view.refactorviews.NumberTrackListAdapter;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchAutoScrollReceiver;
import unnamed.SearchTrackFragmentAutoScrollTouchListener;
import unnamed.TrackScrollListener;

public class SearchTrackFragment extends Fragment implements View.OnClickListener,
        TrackListAdapter.OnItemClickListener, Observable.Observer<List<STrack>>,
        MusicSettingDialog.Callback, TrackChangeNotify {
    public RecyclerView recyclerView = null;
    public RemoteFolderBrowser trackSearch = null;
    public List<STrack> tracks = new ArrayList<>();
    public TrackListAdapter adapter = null;
    public View loadingView = null;
    public RelativeLayout rootLayout = null;
    public BroadcastReceiver receiver = null;

    /**
     * Holds the inflated layout for view lookups; replaced each time onCreateView runs.
     */
    public View rootView;

    /**
     * Same fields as the activity's Parameter, but read from the fragment arguments under "save"
     * instead of an intent extra.
     */
    public static class Parameter {
        public String keyword;
        public String title;
        public int platform;
        public String targetFolderJson;
        public String gaTag;
    }

    public static class Result {
        public String searchNewKeyWord;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List getTracks(SearchTrackFragment fragment) {
        return fragment.tracks;
    }

    public static RemoteFolderBrowser getTrackSearch(SearchTrackFragment fragment) {
        return fragment.trackSearch;
    }

    public static Parameter getParameter(SearchTrackFragment fragment) {
        return fragment.parameter;
    }

    /**
     * Returns null on null data, a missing extra or bad JSON.
     */
    @Nullable public static Result handleActivityResult(Intent data) {
        Result result = null;
        try {
            String json = data.getStringExtra("ARG_RESULT_JSON");
            result = new Gson().fromJson(json, Result.class);
        } catch (Exception e) {
            // Missing or malformed result yields null.
        }
        return result;
    }

    /**
     * Scrolls to the view index of the last track whose source id equals musicId; without a match
     * nothing moves.
     */
    public void autoScrollToPosition(String musicId) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).m_trackEntity.m_musicEntity.getSourceId().equals(musicId)) {
                recyclerView.scrollToPosition(adapter.getViewIndexByDataIndex(i));
            }
        }
    }

    public Parameter parameter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.activity_search_track, container, false);

        // Must run before the title, adapter and search read its fields; a default Parameter
        // stands in on failure.
        parameter = readParameter();

        loadingView = inflater.inflate(R.layout.process_layout, null, false);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.TracksLookMoreActivity_root);
        RelativeLayout rl_touch = (RelativeLayout) rootView.findViewById(R.id.rl_touch);
        rl_touch.setOnTouchListener(new SearchTrackFragmentAutoScrollTouchListener(this));

        TextView tvTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        tvTitle.setText(parameter.title);
        RelativeLayout blueBack = (RelativeLayout) rootView.findViewById(R.id.blue_back_btn);
        blueBack.setVisibility(View.VISIBLE);
        blueBack.setOnClickListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lookmore_activity_recycler_view);
        adapter = new NumberTrackListAdapter(this, tracks, null, parameter.gaTag);
        // Unlike the activity, the adapter is set immediately, since this fragment's
        // onPlayerAttached is empty.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new TrackScrollListener(this, llm));

        DividerItemDecoration.Config itemDecorationConfig = new DividerItemDecoration.Config();
        itemDecorationConfig.drawable = ContextCompat.getDrawable(getContext(), R.drawable.line);
        itemDecorationConfig.drawOver = true;
        // Divider insets of 80 layout units on the right and 488 on the left, scaled by SUIDefine.
        itemDecorationConfig.paddingRight = SUIDefine.getInstance().getLayoutWidth(80.0);
        itemDecorationConfig.paddingLeft = SUIDefine.getInstance().getLayoutWidth(488.0);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemDecorationConfig);
        recyclerView.addItemDecoration(itemDecoration);

        rootLayout.addView(loadingView);

        trackSearch = SingletonMusicSearch.Instance.getTrackSearch(
                TMusicPlatform.identify(parameter.platform));
        // The fragment object, and with it tracks, can outlive its view, so the list is emptied
        // before a new request; otherwise recreating the view would append the same results a
        // second time.
        tracks.clear();
        trackSearch.addObserver(this);
        trackSearch.preferFirstData(parameter.keyword);

        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootLayout);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(loadingView);

        return rootView;
    }


    /**
     * Reads the fragment parameters from its arguments.
     */
    public final Parameter readParameter() {
        Parameter parameter = null;
        try {
            // A null getArguments() throws inside the try, so a fragment created without arguments
            // also falls back to a default Parameter with null strings and platform 0.
            String data = getArguments().getString("save");
            parameter = new Gson().fromJson(data, Parameter.class);
        } catch (Exception e) {
            // Missing or malformed parameters fall back to defaults below.
        }

        if (parameter == null) {
            parameter = new Parameter();
        }

        return parameter;
    }

    @Override public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter("DATA_CHANGE_MY_MUSIC");
        intentFilter.addAction("ACTION_AUTO_SCROLL");

        receiver = new SearchAutoScrollReceiver(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
        // Re-added because onPause clears the browser's observers; the receiver likewise lives
        // only from here until onPause.
        trackSearch.addObserver(this);
    }

    @Override public void onPause() {
        super.onPause();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        // Drops the browser's observers so paused updates don't reach this fragment.
        trackSearch.clearObservers();
    }

    /**
     * Appends rather than replaces, then removes the overlay on the first non-empty batch.
     */
    public final void addTracks(List<STrack> newTracks) {
        tracks.addAll(newTracks);
        adapter.notifyDataSetChanged();
        rootLayout.removeView(loadingView);
    }

    /**
     * Playback goes through the host, so this cast throws ClassCastException if the host isn't a
     * BaseActivity.
     */
    @Override public void onItemClick(int position) {
        ((BaseActivity) getContext()).playMusicByMediaId(trackSearch.getPath(),
                tracks.get(position).m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override public void onOptionClick(int position) {
        // Derives a second analytics tag from the tapped track's platform, sent to the dialog
        // alongside the fragment's gaTag.
        String gaTag = GA.getInstance().obtainPlatformTag(
                TMusicPlatform.identify(tracks.get(position).m_trackEntity.m_musicEntity.getPlatform())
        );
        MusicSettingDialog dialog = new MusicSettingDialog(getContext(),
                tracks.get(position), false, new String[]{
                parameter.gaTag, gaTag});
        dialog.setTargetFolderJson(parameter.targetFolderJson);
        dialog.setCallback(this);
        dialog.show();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blue_back_btn:
                (((BaseActivity) v.getContext())).getSupportFragmentManager()
                        .popBackStackImmediate();
                break;

            default:
                break;
        }
    }

    /**
     * Opens SearchForBackActivity with the new keyword as its default and tabIndex 2, instead of
     * returning a result.
     */
    @Override public void onSearchMusic(String searchNewKeyWord) {
        SearchForBackActivity.Parameter parameter = new SearchForBackActivity.Parameter();
        parameter.defaultKeyword = searchNewKeyWord;
        parameter.tabIndex = 0x02;
        SearchForBackActivity.startActivity(getContext(), parameter);
    }

    @Override public void update(Observable<? extends List<STrack>> observable,
                                 List<STrack> newTracks) {
        // An empty batch only clears the overlay, leaving an empty list.
        if (newTracks.size() == 0) {
            rootLayout.removeView(loadingView);
        } else {
            addTracks(newTracks);
        }
    }

    /**
     * Passes the playing track's source id to the adapter; there is no superclass handler here,
     * unlike the activity.
     */
    @Override public void onTrackChanged(STrack track) {
        adapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    /**
     * Left empty; the adapter is already set in onCreateView, so nothing waits for the player.
     */
    @Override public void onPlayerAttached(SMigratedPlayer player) {

    }
}
