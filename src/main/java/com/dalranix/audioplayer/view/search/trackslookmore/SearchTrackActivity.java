/*
 * Lists every track one music platform returns for one keyword, as a screen launched for a result.
 * A caller packs a Parameter into the intent as JSON. onCreate reads it, lays a loading overlay
 * over the root layout, registers the screen as observer of the RemoteFolderBrowser from
 * SingletonMusicSearch, and asks it for the first data for the keyword. Each update either clears
 * the overlay on an empty batch or appends the batch to the tracks list the adapter renders. The
 * adapter is set on the list only in onPlayerAttached. A new search picked from the option dialog
 * ends the screen with a JSON Result, which handleActivityResult decodes.
 */
package com.dalranix.audioplayer.view.search.trackslookmore;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.refactorviews.NumberTrackListAdapter;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAutoScrollReceiver;
import unnamed.ActivityTrackScrollListener;
import unnamed.SearchTrackTouchListener;

public class SearchTrackActivity extends BaseActivity implements View.OnClickListener,
        TrackListAdapter.OnItemClickListener,
        Observable.Observer<List<STrack>>, MusicSettingDialog.Callback {
    public RecyclerView recyclerView = null;
    public RemoteFolderBrowser trackSearch = null;
    /**
     * The same list object is handed to the adapter in onCreate and only appended to afterwards,
     * so new items go in here followed by notifyDataSetChanged rather than by swapping the list.
     */
    public List<STrack> tracks = new ArrayList<>();
    public TrackListAdapter adapter = null;
    /**
     * Full-size overlay added to rootLayout in onCreate and removed by the first update, whether
     * that update carries tracks or none.
     */
    public View loadingView = null;
    public RelativeLayout rootLayout = null;
    public BroadcastReceiver receiver = null;

    /**
     * Launch settings carried as JSON under "ARG_PARAMETER_JSON"; platform is the numeric id given
     * to TMusicPlatform.identify, and gaTag prefixes this screen's analytics events.
     */
    public static class Parameter {
        public String keyword;
        public String title;
        public int platform;
        public String targetFolderJson;
        public String gaTag;
    }

    /**
     * Sent back under "ARG_RESULT_JSON" when the user asks, from the option dialog, to search for
     * a different keyword.
     */
    public static class Result {
        public String searchNewKeyWord;
    }

    /**
     * Returns the live list, not a copy, so callers see later appends.
     */
    public static List getTracks(SearchTrackActivity activity) {
        return activity.tracks;
    }

    public static RemoteFolderBrowser getTrackSearch(SearchTrackActivity activity) {
        return activity.trackSearch;
    }

    public static Parameter getParameter(SearchTrackActivity activity) {
        return activity.parameter;
    }

    /**
     * Serialises the parameter with Gson into the extra that readParameter parses later; the
     * Fragment overload differs only in which component receives onActivityResult.
     */
    public static void startActivityForResult(Activity activity, Parameter parameter,
                                              int requestCode) {
        Intent i = new Intent(activity, SearchTrackActivity.class);
        i.putExtra("ARG_PARAMETER_JSON", new Gson().toJson(parameter));
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Returns null when data is null, the extra is absent or the JSON can't be parsed (Gson yields
     * null for a null string), so callers must check before reading searchNewKeyWord.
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

    public static void startActivityForResult(Fragment fragment, Parameter parameter,
                                              int requestCode) {
        Intent i = new Intent(fragment.getContext(), SearchTrackActivity.class);
        i.putExtra("ARG_PARAMETER_JSON", new Gson().toJson(parameter));
        fragment.startActivityForResult(i, requestCode);
    }

    /**
     * Scans all tracks for a matching source id and converts the data index through the adapter
     * before scrolling. With source ids [a, b, c] and musicId b, i is 1 and the list scrolls to
     * getViewIndexByDataIndex(1); if several match, the last scroll wins, and with no match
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

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideMusicSystemUI();
        setContentView(R.layout.activity_search_track);

        // readParameter returns a non-null Parameter, so later field reads need no null check,
        // though title, keyword and gaTag may themselves be null.
        parameter = readParameter();

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be added to and removed from rootLayout on its own;
        // the MATCH_PARENT params make it cover the whole root.
        loadingView = inflate.inflate(R.layout.process_layout, null, false);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout = (RelativeLayout) findViewById(R.id.TracksLookMoreActivity_root);
        RelativeLayout rl_touch = (RelativeLayout) findViewById(R.id.rl_touch);
        rl_touch.setOnTouchListener(new SearchTrackTouchListener(this));

        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);
        tvTitle.setText(parameter.title);
        RelativeLayout blueBack = (RelativeLayout) findViewById(R.id.blue_back_btn);
        blueBack.setVisibility(View.VISIBLE);
        blueBack.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.lookmore_activity_recycler_view);
        // Created over the tracks list here but set on the RecyclerView only in onPlayerAttached.
        adapter = new NumberTrackListAdapter(this, tracks, null, parameter.gaTag);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new ActivityTrackScrollListener(this, llm));

        DividerItemDecoration.Config itemDecorationConfig = new DividerItemDecoration.Config();
        itemDecorationConfig.drawable = ContextCompat.getDrawable(this, R.drawable.line);
        itemDecorationConfig.drawOver = true;
        // Divider inset of 44 layout units on each side, scaled to the screen by SUIDefine.
        itemDecorationConfig.paddingRight = SUIDefine.getInstance().getLayoutWidth(44.0);
        itemDecorationConfig.paddingLeft = SUIDefine.getInstance().getLayoutWidth(44.0);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemDecorationConfig);
        recyclerView.addItemDecoration(itemDecoration);

        // The overlay must be in place before the search starts, so that any update can remove it.
        rootLayout.addView(loadingView);

        trackSearch = SingletonMusicSearch.Instance.getTrackSearch(
                TMusicPlatform.identify(parameter.platform));
        // The observer is registered before preferFirstData so that results from that request
        // reach update.
        trackSearch.addObserver(this);
        trackSearch.preferFirstData(parameter.keyword);

        SUIDefine.getInstance(this).selfAdjustAllView(rootLayout);
        SUIDefine.getInstance(this).selfAdjustAllView(loadingView);
    }


    /**
     * Handle activity parameters.
     */
    public final Parameter readParameter() {
        // Any failure, such as a missing extra or bad JSON, leaves parameter null, which the check
        // below turns into a default with null strings and platform 0.
        Parameter parameter = null;
        try {
            Intent i = getIntent();
            String json = i.getStringExtra("ARG_PARAMETER_JSON");
            parameter = new Gson().fromJson(json, Parameter.class);
        } catch (Exception e) {
            // Missing or malformed parameters fall back to defaults below.
        }

        if (parameter == null) {
            parameter = new Parameter();
        }

        return parameter;
    }

    @Override public void onPlayerAttached() {
        super.onPlayerAttached();
        // Until the player is attached no adapter is set, so tracks that arrive earlier aren't
        // shown until this runs.
        recyclerView.setAdapter(adapter);
    }

    @Override public void onResume() {
        super.onResume();

        // The receiver handles both actions and lives only between onResume and onPause.
        IntentFilter intentFilter = new IntentFilter("DATA_CHANGE_MY_MUSIC");
        intentFilter.addAction("ACTION_AUTO_SCROLL");

        receiver = new ActivityAutoScrollReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        // Re-added because onPause clears the browser's observers.
        trackSearch.addObserver(this);
    }

    @Override public void onTrackChanged(STrack track) {
        super.onTrackChanged(track);
        adapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override public void onPause() {
        super.onPause();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        // Drops the browser's observers so updates arriving while paused don't reach this screen;
        // onResume adds it back.
        trackSearch.clearObservers();
    }

    @Override public void onBackPressed() {
        // Logs gaTag followed by "-01", e.g. "search-01"; a null gaTag gives "null-01".
        GA.getInstance().vLog(parameter.gaTag + "-01");
        super.onBackPressed();
    }

    /**
     * Appends rather than replaces, so each batch extends the list; removing the overlay here
     * covers the first non-empty batch.
     */
    public final void addTracks(List<STrack> newTracks) {
        tracks.addAll(newTracks);
        adapter.notifyDataSetChanged();
        rootLayout.removeView(loadingView);
    }

    @Override
    public void update(Observable<? extends List<STrack>> observable,
                       List<STrack> newTracks) {
        // An empty batch only clears the overlay, so a search with no results leaves an empty list
        // instead of a spinner.
        if (newTracks.size() == 0) {
            rootLayout.removeView(loadingView);
        } else {
            addTracks(newTracks);
        }
    }

    @Override public void onItemClick(int position) {
        // Plays through the browser's current path, treating position as a data index into tracks.
        playMusicByMediaId(trackSearch.getPath(),
                tracks.get(position).m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override public void onOptionClick(int position) {
        // The dialog gets two analytics tags: the screen's own gaTag and one derived from the
        // tapped track's platform.
        String gaTag = GA.getInstance().obtainPlatformTag(TMusicPlatform.identify(
                tracks.get(position).m_trackEntity.m_musicEntity.getPlatform()));
        MusicSettingDialog dialog = new MusicSettingDialog(this, tracks.get(position), false, new
                String[]{parameter.gaTag, gaTag});
        dialog.setTargetFolderJson(parameter.targetFolderJson);
        // Routes a new-search request from the dialog back to onSearchMusic.
        dialog.setCallback(this);
        dialog.show();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blue_back_btn:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Wraps the keyword in a Result under "ARG_RESULT_JSON" and finishes with RESULT_OK, for the
     * launcher to decode with handleActivityResult.
     */
    @Override public void onSearchMusic(String searchNewKeyWord) {
        Result result = new Result();
        result.searchNewKeyWord = searchNewKeyWord;

        Intent i = new Intent();
        i.putExtra("ARG_RESULT_JSON", new Gson().toJson(result));

        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
