/*
 * Shows the tracks of one remote folder as a numbered list. onCreateView reads a JSON Parameter
 * from the "save" argument, builds a RemoteFolderBrowser for that folder, registers this fragment
 * as its observer and asks for the first batch. Each batch arrives in update, is appended to
 * tracks, and may trigger another request through loadMoreIfNeeded. The loading flag and the
 * progress overlay are shared state: loading is set before the first request and cleared once no
 * further automatic request is made, and observer and broadcast registration follow onResume and
 * onPause.
 */
package com.dalranix.audioplayer.view.search.playlist2tracks;

import android.content.BroadcastReceiver;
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
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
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

import unnamed.FolderBrowserFragmentAutoScrollReceiver;
import unnamed.BlockTouchListener;
import unnamed.FolderBrowserScrollListener;
import unnamed.SearchKeywordCallback;

public class FolderBrowserFragment extends Fragment implements
        TrackListAdapter.OnItemClickListener,
        View.OnClickListener,
        Observable.Observer<List<STrack>>,
        TrackChangeNotify
{
    /**
     * Stored as JSON under the "save" argument and rebuilt by loadParameter; every field may be
     * null or false when that argument is missing or unparseable.
     */
    public static class Parameter
    {
        public String folderJson;
        public String gaTag;
        public String targetFolderJson;
        public boolean isPersonalList;//true:personal list.
    }

    public static class Result
    {
        public String searchNewKeyWord;
    }

    public LinearLayoutManager layoutManager;
    public RemoteFolderBrowser folderBrowser = null;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    public List<STrack> tracks = new ArrayList<>();
    public TrackListAdapter adapter = null;
    /**
     * Null until the first onResume; onPause unregisters it but keeps the reference, and each
     * onResume replaces it with a new instance.
     */
    public BroadcastReceiver receiver = null;
    /**
     * Progress overlay added to rootLayout in onCreateView and removed when a batch arrives,
     * whether empty or not; removing it again when it is no longer a child does nothing.
     */
    public View processView = null;
    public RelativeLayout rootLayout = null;
    public RecyclerView recyclerView = null;

    public View rootView;

    public Parameter parameter;
    /**
     * True while batches are being requested automatically; exposed through isLoading.
     */
    public boolean loading = false;

    /**
     * Parses the "ARG_RESULT_JSON" extra of a returned Intent; a null Intent, a missing extra or
     * malformed JSON all give null, because Gson returns null for a null string and any exception
     * is swallowed.
     */
    @Nullable
    public static FolderBrowserActivity.Result handleActivityResult(Intent data)
    {
        try
        {
            String resultJson = data.getStringExtra("ARG_RESULT_JSON");
            return new Gson().fromJson(resultJson, FolderBrowserActivity.Result.class);
        }
        catch (Exception ignored)
        {
        }
        return null;
    }

    /**
     * Compares every track's source id and converts a match's list index to the adapter's view
     * index before scrolling, since the two can differ. There is no break, so if several tracks
     * share the id the last match sets the final position; with no match nothing scrolls.
     */
    public void autoScrollToPosition(String sourceId)
    {
        for (int i = 0; i < tracks.size(); i++)
        {
            if (tracks.get(i).m_trackEntity.m_musicEntity.getSourceId().equals(sourceId))
            {
                recyclerView.scrollToPosition(adapter.getViewIndexByDataIndex(i));
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Popping the back stack removes this fragment, which SearchPlaylistFragment.onItemClick
        // adds with addToBackStack; the view's context must be a BaseActivity for the cast.
        if (v.getId() == R.id.blue_back_btn)
        {
            BaseActivity baseActivity = (BaseActivity) v.getContext();
            baseActivity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.activity_folder_browser, container, false);

        // A missing or bad argument yields an empty Parameter, whose null folderJson is still
        // passed to deserializeFolder.
        parameter = loadParameter();
        SFolder folder = SSearch.deserializeFolder(parameter.folderJson);
        folderBrowser = new RemoteFolderBrowser(folder);

        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(folder.folderEntity.getTitle());

        RelativeLayout backBtn = (RelativeLayout) rootView.findViewById(R.id.blue_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.lookmore_activity_recycler_view);

        // Inflated without a parent, so match-parent layout params (-1, -1) are set by hand before
        // it is added to rootLayout.
        processView = inflater.inflate(R.layout.process_layout, null, false);
        processView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        rootLayout = (RelativeLayout) rootView.findViewById(R.id.PlayListToTracksActivity_root);

        rootView.findViewById(R.id.rl_touch).setOnTouchListener(new BlockTouchListener(this));

        adapter = new NumberTrackListAdapter(this, tracks, null, parameter.gaTag);
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainListWithNumberItemNoCoverDecoration(getContext()));
        recyclerView.addOnScrollListener(new FolderBrowserScrollListener(this));
        rootLayout.addView(processView);

        // The fragment object outlives its view, so tracks is cleared before a new first request
        // to keep a recreated view from showing old entries twice.
        tracks.clear();
        loading = true;
        folderBrowser.addObserver(this);
        folderBrowser.preferFirstData();

        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootLayout);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(processView);
        return rootView;
    }

    /**
     * position is used directly as an index into tracks, and playback is started within the
     * folder's path by the track's source id.
     */
    @Override
    public void onItemClick(int position)
    {
        ((BaseActivity) getContext()).playMusicByMediaId(folderBrowser.getPath(),
                tracks.get(position).m_trackEntity.m_musicEntity.getSourceId());
    }

    /**
     * Only the LOCAL platform marks the track as local; every other platform leaves isLocal false.
     * The dialog gets this fragment's gaTag and target folder, and its keyword callback is bound
     * to this fragment.
     */
    @Override
    public void onOptionClick(int position)
    {
        STrack track = tracks.get(position);
        TMusicPlatform platform = TMusicPlatform.identify(track.m_trackEntity.m_musicEntity.getPlatform());
        boolean isLocal = false;
        switch (platform)
        {
            case LOCAL:
                isLocal = true;
                break;
        }
        MusicSettingDialog dialog = new MusicSettingDialog(
                getContext(), track, isLocal, new String[]{parameter.gaTag});
        dialog.setCallback(new SearchKeywordCallback(this));
        dialog.setTargetFolderJson(parameter.targetFolderJson);
        dialog.show();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Detaches from the browser and from local broadcasts while paused; the null check covers
        // a pause that comes before any receiver was created.
        folderBrowser.removeObserver(this);
        if (receiver != null)
        {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onPlayerAttached(SMigratedPlayer player)
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Listens only for the "ACTION_AUTO_SCROLL" local broadcast; the receiver is given this
        // fragment.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_AUTO_SCROLL");

        receiver = new FolderBrowserFragmentAutoScrollReceiver(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);

        folderBrowser.addObserver(this);
    }

    @Override
    public void onTrackChanged(STrack track)
    {
        adapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    /**
     * getArguments() and parsing both sit inside the try, so a missing bundle or bad JSON falls
     * through to an empty Parameter and callers never get null.
     */
    public final Parameter loadParameter()
    {
        Parameter temp = null;
        try
        {
            String json = getArguments().getString("save");
            temp = new Gson().fromJson(json, Parameter.class);
        }
        catch (Exception e)
        {
        }
        if (temp == null)
        {
            temp = new Parameter();
        }
        return temp;
    }

    /**
     * Runs after each non-empty batch. A personal list holding 60 tracks requests more and stays
     * loading; at 100 or more, or for any non-personal list, loading becomes false.
     */
    public final void loadMoreIfNeeded()
    {
        // personal lists keep loading until 100 tracks are shown
        if (parameter.isPersonalList && tracks.size() < 100)
        {
            folderBrowser.preferMore();
        }
        else
        {
            loading = false;
        }
    }

    /**
     * An empty batch only hides the overlay. loading keeps its value and nothing more is
     * requested.
     */
    @Override
    public void update(Observable<? extends List<STrack>> o, List<STrack> arg)
    {
        if (arg.size() == 0)
        {
            rootLayout.removeView(processView);
            return;
        }

        // Appending first lets loadMoreIfNeeded count the new batch in its size check.
        appendTracks(arg);
        loadMoreIfNeeded();
    }

    /**
     * Refreshes the whole adapter rather than just the inserted range, and clears the overlay on
     * every batch.
     */
    public final void appendTracks(List<STrack> arg)
    {
        tracks.addAll(arg);
        adapter.notifyDataSetChanged();

        rootLayout.removeView(processView);
    }

    // Accessors used by the scroll listener
    public static boolean isLoading(FolderBrowserFragment fragment) {
        return fragment.loading;
    }

    public static LinearLayoutManager getLayoutManager(FolderBrowserFragment fragment) {
        return fragment.layoutManager;
    }

    public static List getTracks(FolderBrowserFragment fragment) {
        return fragment.tracks;
    }

    public static RemoteFolderBrowser getFolderBrowser(FolderBrowserFragment fragment) {
        return fragment.folderBrowser;
    }
}
