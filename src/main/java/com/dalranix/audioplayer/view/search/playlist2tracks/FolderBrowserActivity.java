/*
 * Lists the tracks in one remote folder and plays the track or opens the options for the item the
 * user taps. Callers serialize a Parameter to JSON in the intent. onCreate parses it, turns
 * folderJson into an SFolder, wraps it in a RemoteFolderBrowser and requests the first batch while
 * a progress view covers the screen. Each batch from update is appended, and personal lists keep
 * requesting more until they reach 100 tracks. The observer and the auto-scroll receiver are added
 * in onResume and removed in onPause.
 */
package com.dalranix.audioplayer.view.search.playlist2tracks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.dalranix.audioplayer.api.SSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.refactorviews.NumberTrackListAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTouchListener;
import unnamed.AutoScrollReceiver;
import unnamed.LoadMoreScrollListener;
import unnamed.FolderBrowserSearchResultCallback;

public class FolderBrowserActivity extends BaseActivity
        implements TrackListAdapter.OnItemClickListener, View.OnClickListener,
        Observable.Observer<List<STrack>> {
    /**
     * Travels as Gson JSON under ARG_PARAMETER_JSON. isPersonalList decides whether
     * loadMoreIfNeeded keeps fetching, and gaTag prefixes the back-press log tag.
     */
    public static class Parameter {
        public String gaTag;
        public String targetFolderJson;
        public String folderJson;
        public boolean isPersonalList;
    }
    /**
     * Read back by callers through handleActivityResult, and SearchYoutubeFragment starts a new
     * search with searchNewKeyWord.
     */
    public static class Result {
        public String searchNewKeyWord;
    }


    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView = null;
    public RemoteFolderBrowser remoteBrowser = null;
    public List<STrack> tracks = new ArrayList<>();
    public TrackListAdapter adapter = null;
    public Parameter parameter;
    public BroadcastReceiver autoScrollReceiver = null;
    public View processView = null;
    public RelativeLayout rootView = null;
    /**
     * Set to true when the first request starts, and set to false only in loadMoreIfNeeded once no
     * further batch is requested.
     */
    public boolean loading = false;

    //region Intent
    @Nullable
    public static Result handleActivityResult(Intent data) {
        // Any exception is swallowed, so a null intent or malformed JSON yields null; a missing
        // extra also yields null because Gson returns null for null input.
        Result result = null;
        try {
            String json = data.getStringExtra("ARG_RESULT_JSON");
            result = new Gson().fromJson(json, Result.class);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * All three launchers serialize the parameter under the same extra key that parseParameter
     * reads.
     */
    public static void startActivity(Activity activity, Parameter parameter) {
        Intent intent = new Intent(activity, FolderBrowserActivity.class);
        String json = new Gson().toJson(parameter);
        intent.putExtra("ARG_PARAMETER_JSON", json);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Fragment fragment, Parameter parameter, int
            requestCode) {
        Intent intent = new Intent(fragment.getContext(), FolderBrowserActivity.class);
        String json = new Gson().toJson(parameter);
        intent.putExtra("ARG_PARAMETER_JSON", json);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Parameter parameter, int
            requestCode) {
        Intent intent = new Intent(activity, FolderBrowserActivity.class);
        String json = new Gson().toJson(parameter);
        intent.putExtra("ARG_PARAMETER_JSON", json);
        activity.startActivityForResult(intent, requestCode);
    }

    //endregion

    //region implement Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_folder_browser);

        parameter = parseParameter();
        // parseParameter always returns a Parameter, so this line relies on the caller having set
        // folderJson.
        SFolder folder = SSearch.deserializeFolder(parameter.folderJson);
        remoteBrowser = new RemoteFolderBrowser(folder);

        TextView mTitleTextView = (TextView) findViewById(R.id.toolbar_title);
        String title = folder.folderEntity.getTitle();
        mTitleTextView.setText(title);

        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.blue_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.lookmore_activity_recycler_view);

        LayoutInflater layoutInflater = (LayoutInflater) FolderBrowserActivity.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The progress view is inflated without a parent and added to rootView below, and it is
        // removed when the first batch or an empty batch arrives.
        processView = layoutInflater.inflate(R.layout.process_layout, null, false);
        processView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = (RelativeLayout) findViewById(R.id.PlayListToTracksActivity_root);

        //關閉畫面滑動點的事件
        View dialogView = findViewById(R.id.rl_touch);
        dialogView.setOnTouchListener(new ActivityTouchListener(this));

        // The adapter shares the tracks list, so appendTracks only has to add the items and notify
        // it.
        adapter = new NumberTrackListAdapter(this, tracks, null, parameter.gaTag);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainDefaultItemDecoration(this));

        recyclerView.addOnScrollListener(
                new LoadMoreScrollListener(this));

        //顯示progress
        rootView.addView(processView);
        loading = true;
        // The activity registers before preferFirstData so that the first batch reaches update.
        remoteBrowser.addObserver(this);
        remoteBrowser.preferFirstData();

        //調整螢幕適應不同解析度
        SUIDefine.getInstance(this).selfAdjustAllView(rootView);
        SUIDefine.getInstance(this).selfAdjustAllView(processView);

    }

    @Override
    public void onBackPressed() {
        // The back button in the toolbar routes here too, so both kinds of back action log the
        // same gaTag + "-01" event.
        GA.getInstance().vLog(parameter.gaTag + "-01");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.blue_back_btn)
            onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

        //移除shareDataObserver
        remoteBrowser.removeObserver(this);

        // The receiver is created in onResume and is only unregistered here if one exists.
        if (autoScrollReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(autoScrollReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction("ACTION_AUTO_SCROLL");
        // A new receiver is made on each resume, and the one made earlier is unregistered in
        // onPause.
        autoScrollReceiver = new AutoScrollReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(autoScrollReceiver, itFilter);
        remoteBrowser.addObserver(this);
    }

    @Override
    public void onTrackChanged(STrack track) {
        super.onTrackChanged(track);
        adapter.onPlayingTrackChange(
                track.m_trackEntity.m_musicEntity.getSourceId());
    }
    //endregion

    //region implement TrackListAdapter.OnItemClickListener
    @Override
    public void onItemClick(int pos) {
        //點選歌曲
        String path = remoteBrowser.getPath();
        // pos is used as an index into tracks, and the browser path together with the source id
        // picks the media to play.
        String musicId = tracks.get(pos).m_trackEntity.m_musicEntity.getSourceId();
        playMusicByMediaId(path, musicId);
    }

    @Override
    public void onOptionClick(int pos) {
        //右方setting點選
        STrack track = tracks.get(pos);

        TMusicPlatform platform = TMusicPlatform.identify(
                track.m_trackEntity.m_musicEntity.getPlatform());
        boolean isLocal = false;
        // Only the LOCAL platform marks the track as local for the settings dialog.
        switch (platform) {
            case LOCAL:
                isLocal = true;
                break;
        }

        MusicSettingDialog dialog = new MusicSettingDialog(this, track,
                isLocal, new String[]{parameter.gaTag});
        dialog.setCallback(new FolderBrowserSearchResultCallback(this));
        dialog.setTargetFolderJson(parameter.targetFolderJson);
        dialog.show();
    }

    //endregion

    public final Parameter parseParameter() {
        Parameter p = null;
        try {
            String json = getIntent().getStringExtra("ARG_PARAMETER_JSON");
            // When the extra is missing or the JSON is invalid, a default Parameter with null
            // strings and false is returned, so callers never get null.
            p = new Gson().fromJson(json, Parameter.class);
        } catch (Exception e) {
        }
        return p == null ? new Parameter() : p;
    }

    //region for AutoScoll
    public void autoScrollToPosition(String sourceID) {
        for (int i = 0; i < tracks.size(); i++) {
            STrack track = tracks.get(i);
            // Every matching source id triggers a scroll, so with duplicates the last match wins,
            // and each data index is converted through the adapter into a view index.
            if (track.m_trackEntity.m_musicEntity.getSourceId().equals(sourceID)) {
                recyclerView.scrollToPosition(adapter.getViewIndexByDataIndex(i));
            }
        }
    }
    //endregion

    //region implement Observer
    @Override
    public void update(Observable<? extends List<STrack>> observable, List<STrack> arg) {
        //新增track
        if (arg.size() == 0) {
            // An empty batch only removes the progress view and requests nothing more.
            rootView.removeView(processView);
            return;
        }
        appendTracks(arg);
        loadMoreIfNeeded();
    }
    //endregion

    //region Helper
    public final void loadMoreIfNeeded() {
        // With a personal list, a first batch of 50 gives 50 < 100, so another batch is requested;
        // a second batch of 50 reaches 100 and loading becomes false. A list that is not personal
        // stops after its first batch.
        if (parameter.isPersonalList && tracks.size() < 100) {
            remoteBrowser.preferMore();
        } else {
            loading = false;
        }
    }
    public final void appendTracks(List<STrack> arg) {
        tracks.addAll(arg);
        adapter.notifyDataSetChanged();

        //將process分線挪走
        rootView.removeView(processView);
    }
    //endregion

}
