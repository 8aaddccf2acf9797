/*
 * Shows the track search results for the TMusicPlatform.YOUTUBE folder browser and keeps them in
 * one list shared with the adapter. vSearch clears that list, registers the fragment as an
 * observer and asks the browser for the first batch of results. Each batch arrives in update,
 * which appends it and switches between the empty message and the result list. Observers are
 * cleared in onPause and added back in onResume. The look-more row opens SearchPlaylistActivity,
 * and any child activity that returns a new keyword starts a fresh search through
 * onActivityResult.
 */
package com.dalranix.audioplayer.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torremex.util.Observable;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.FolderBrowser;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.dalranix.audioplayer.view.refactorviews.HighlightOnlyTrackListAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistActivity;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentAdapterListener;
import unnamed.InfiniteScrollListener;

public class SearchYoutubeFragment extends SearchBaseFragment implements IOsearchEvenListener,
        View.OnClickListener, Observable.Observer<List<STrack>> {

    public RecyclerView trackRecyclerView = null;
    public LinearLayout rootLayout = null;

    public FolderBrowser folderBrowser = null;
    /**
     * The adapter is built on this same list, so every change here must be followed by a notify
     * call on the adapter.
     */
    public List<STrack> tracks = new ArrayList<>();
    /**
     * Holds the last keyword given to vSearch, which returns early when the same keyword comes
     * again; onClick also forwards it to the look-more screen.
     */
    public String keyword = "";

    public TrackListAdapter adapter = null;

    public IChildFragmentToActivityListenter activityListener = null;
    public IOnFragmentReadyListener readyListener = null;
    public TextView emptyTitleView = null;

    /**
     * Stores the target folder JSON in the arguments, and onClick later reads it under the same
     * key to forward it to SearchPlaylistActivity.
     */
    public static SearchYoutubeFragment newInstance(String targetFolderJson) {
        Bundle args = new Bundle();
        args.putString("ARG_TARGET_FOLDER_JSON_STRING", targetFolderJson);

        SearchYoutubeFragment fragment = new SearchYoutubeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        activityListener = null;
        readyListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Index 1 identifies this child; onResume reports the same index through onFlagFragment
        // and onChildFragmentReady.
        readyListener.onChildFragmentDestroyView(1);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The parent fragment and the host activity must implement these interfaces, and a
            // failed cast is rethrown with the context in the message.
            this.readyListener = (IOnFragmentReadyListener) getParentFragment();
            this.activityListener = (IChildFragmentToActivityListenter) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " 父親層的Fragment 沒有實作介面");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2249 matches the launch in onClick. Each branch starts a new search only when the parsed
        // result is non-null and carries a keyword; FolderBrowserActivity.handleActivityResult
        // returns null when the extra is missing or cannot be parsed.
        if (requestCode == 2248) {
            SearchTrackActivity.Result r = SearchTrackActivity.handleActivityResult(data);
            if (r != null && r.searchNewKeyWord != null) search(r.searchNewKeyWord);
        }
        if (2249 == requestCode) {
            SearchPlaylistActivity.Result r = SearchPlaylistActivity.handleActivityResult(data);
            if (r != null && r.searchNewKeyword != null) search(r.searchNewKeyword);
        }
        if (2250 == requestCode) {
            FolderBrowserActivity.Result r = FolderBrowserActivity.handleActivityResult(data);
            if (r != null && r.searchNewKeyWord != null) search(r.searchNewKeyWord);
        }
    }

    @Override
    public void oBaseCreateView() {

        // Runs from onCreateView after trackRecyclerView is assigned, so the recycler view exists
        // before the adapter and listeners are attached.
        folderBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.YOUTUBE);

        // The adapter holds a reference to tracks rather than a copy, so batches appended in
        // update show after notifyDataSetChanged.
        adapter = new HighlightOnlyTrackListAdapter(new FragmentAdapterListener(this),
                tracks, "E30-5210");

        trackRecyclerView.setAdapter(adapter);
        trackRecyclerView.addItemDecoration(RecyclerViewUtils.obtainListNoNumberItemNoCoverDecoration(getContext()));
        LinearLayoutManager layoutManger = new LinearLayoutManager(getContext());
        trackRecyclerView.setLayoutManager(layoutManger);
        trackRecyclerView.setHasFixedSize(true);
        // The scroll listener receives this fragment, which is why the static accessors at the end
        // of the class exist.
        trackRecyclerView.addOnScrollListener(
                new InfiniteScrollListener(this, layoutManger));

    }
    //region implement IOsearchEvenListener
    @Override
    public void vSearch(String keyword) {
        if (this.keyword.equals(keyword)) return;
        this.keyword = keyword;
        // vSearch can run before oBaseCreateView, so the browser is fetched here when it is still
        // null.
        if (folderBrowser == null)
            folderBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.YOUTUBE);

        //清空adapter，還沒有更新new tracks
        if (adapter != null) {
            // Removal notifications are sent for each index while the old items are still in the
            // list, and then the list is cleared and the whole data set is marked changed.
            for (int i = 0; i < tracks.size(); i++) {
                adapter.notifyItemRemoved(i);
            }
        }
        tracks.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The fragment registers before preferFirstData so that the first batch reaches update.
        folderBrowser.addObserver(this);
        folderBrowser.preferFirstData(keyword);

        updateEmptyState();

    }
    //endregion

    //region implement Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_search_fargment, container, false);
        trackRecyclerView = (RecyclerView) view.findViewById(R.id.downrecycler_view);
        rootLayout = (LinearLayout) view.findViewById(R.id.search_fragment_root);
        emptyTitleView = (TextView) view.findViewById(R.id.itemNoData_title);
        // This look-more row is the only view whose clicks onClick handles.
        view.findViewById(R.id.line_lookmore1).setOnClickListener(this);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(view);
        oBaseCreateView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause clears the browser's observers, so the fragment must register again here to
        // receive batches after it resumes.
        folderBrowser.addObserver(this);

        //回報Activity現在的fragment
        activityListener.onFlagFragment(1);
        readyListener.onChildFragmentReady(1);

        updateEmptyState();
    }

    @Override
    public void onPause() {
        super.onPause();

        folderBrowser.clearObservers();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view starts with the empty message shown, and updateEmptyState switches to the
        // results if tracks already holds items.
        emptyTitleView.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.GONE);
        updateEmptyState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_lookmore1:
                GA.getInstance().vLog("E30-5240");

                SearchPlaylistActivity.Parameter parameter = new SearchPlaylistActivity.Parameter();
                parameter.platform = TMusicPlatform.YOUTUBE.getValue();
                parameter.gaTag = "E30-5240";
                // The current keyword and the target folder from the arguments go to the playlist
                // screen, and request code 2249 sends its result back to the matching branch in
                // onActivityResult.
                parameter.keyword = keyword;
                parameter.title = getString(R.string.youtube_search_done);
                parameter.targeFolderJson = getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING");
                SearchPlaylistActivity.startActivityForResult(this, parameter, 2249);
                break;
        }
    }
    //endregion

    //region implement Observable.Observer
    @Override
    public void onTrackChanged(STrack track) {
        if (adapter == null) return;
        // Highlights the playing track by its source id, and the adapter null check covers calls
        // that come before the view is built.
        adapter.onPlayingTrackChange(
                track.m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public void update(Observable<? extends List<STrack>> observable, List<STrack> arg) {
        String segTargetPath = "/" + TMusicPlatform.YOUTUBE.name() + "/searchTrack/" + this.keyword;
        // An empty batch leaves the list unchanged and only refreshes the empty state.
        if (arg.size() == 0) {
            updateEmptyState();
            return;
        }

        // Batches are appended and not replaced, so further batches for the same keyword extend
        // the list; only vSearch clears it.
        tracks.addAll(arg);
        adapter.notifyDataSetChanged();
        updateEmptyState();

    }
    //endregion

    public final void updateEmptyState() {
        // The null checks allow calls before onCreateView, as from vSearch. For example, 0 tracks
        // shows the message and hides the results, and 3 tracks does the opposite.
        if (tracks.size() == 0) {
            if (emptyTitleView != null) this.emptyTitleView.setVisibility(View.VISIBLE);
            if (rootLayout != null) this.rootLayout.setVisibility(View.GONE);
        } else {
            if (emptyTitleView != null) this.emptyTitleView.setVisibility(View.GONE);
            if (rootLayout != null) this.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    // Accessors used by the item listener, the scroll listener and the search callback
    public static List getTracks(SearchYoutubeFragment fragment) {
        return fragment.tracks;
    }

    public static FolderBrowser getFolderBrowser(SearchYoutubeFragment fragment) {
        return fragment.folderBrowser;
    }

    public static IOnFragmentReadyListener getReadyListener(SearchYoutubeFragment fragment) {
        return fragment.readyListener;
    }

    public static void callUpdateEmptyState(SearchYoutubeFragment fragment) {
        fragment.updateEmptyState();
    }
}
