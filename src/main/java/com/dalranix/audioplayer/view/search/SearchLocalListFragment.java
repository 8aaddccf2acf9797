/*
 * Shows local-library track search results in a list and switches to a no-data title when there
 * are none. Each onCreateView wraps SLocal's track search in a new RemoteFolderBrowser. vSearch
 * clears the list and asks that browser for first data, and results arrive through update, which
 * replaces tracks and refreshes the adapter. onAttach casts the parent fragment and the activity
 * to listener interfaces. onResume registers the observer, reports index 0 to both hosts and
 * registers a LocalDataChangeReceiver for "DATA_CHANGE_MY_MUSIC", and onPause clears the observers
 * and unregisters that receiver. The "look more" row opens SearchPlaylistActivity, and a keyword
 * it returns triggers a new search.
 */
package com.dalranix.audioplayer.view.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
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
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.FolderBrowser;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.DividerItemDecoration;
import com.dalranix.audioplayer.view.ListCallBack;
import com.dalranix.audioplayer.view.refactorviews.HighlightOnlyTrackListAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistActivity;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalDataChangeReceiver;
import unnamed.LocalTrackListener;

public class SearchLocalListFragment extends SearchBaseFragment implements ListCallBack, IOsearchEvenListener, View.OnClickListener, Observable.Observer<List<STrack>> {

    public RecyclerView recyclerView = null;
    public View rootView = null;
    public LinearLayout searchRootLayout = null;
    public FolderBrowser folderBrowser;
    /**
     * Last keyword passed to vSearch; the look-more screen is opened with it.
     */
    public String keyword = "";
    public TrackListAdapter trackAdapter = null;
    public List<STrack> tracks = new ArrayList<>();

    public TextView noDataTitle = null;

    public IChildFragmentToActivityListenter childListener = null;
    public IOnFragmentReadyListener readyListener = null;
    /**
     * Null until the first onResume, which is why onPause checks it before unregistering.
     */
    public BroadcastReceiver dataChangeReceiver = null;

    /**
     * Stores the target folder JSON under the key that onClick reads back for the playlist screen.
     */
    public static SearchLocalListFragment newInstance(final String targetFolderJson) {
        Bundle args = new Bundle();
        args.putString("ARG_TARGET_FOLDER_JSON_STRING", targetFolderJson);

        SearchLocalListFragment fragment = new SearchLocalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.base_search_fargment, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.downrecycler_view);
        noDataTitle = (TextView)rootView.findViewById(R.id.itemNoData_title);

        searchRootLayout = (LinearLayout)rootView.findViewById(R.id.search_fragment_root);
        rootView.findViewById(R.id.line_lookmore1).setOnClickListener(this);

        // A new browser is built each time the view is created; oBaseCreateView below needs
        // recyclerView assigned first.
        folderBrowser = new RemoteFolderBrowser(SLocal.getTrackSearch());

        folderBrowser.addObserver(this);
        noDataTitle.setVisibility(View.VISIBLE);

        // Recomputes visibility from tracks, which may still hold results if the fragment outlived
        // an earlier view.
        updateEmptyState();

        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView);


        oBaseCreateView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        rootView = null;
        childListener = null;
        readyListener = null;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Index 0 identifies this fragment to the parent, matching what onResume reports.
        readyListener.onChildFragmentDestroyView(0);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        folderBrowser.clearObservers();

        // Unregisters the receiver created in the last onResume; the null check covers a pause
        // before any receiver exists.
        if(null != dataChangeReceiver){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.dataChangeReceiver);
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        folderBrowser.addObserver(this);

        childListener.onFlagFragment(0);
        readyListener.onChildFragmentReady(0);

        // Redraws rows in case tracks changed while the view was off screen.
        if(trackAdapter != null){
            trackAdapter.notifyDataSetChanged();
        }

        updateEmptyState();
        // A fresh receiver is created on each resume and matched by the unregister in onPause, so
        // registrations do not pile up across pause and resume cycles.
        dataChangeReceiver = new LocalDataChangeReceiver(this);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(dataChangeReceiver, new IntentFilter("DATA_CHANGE_MY_MUSIC"));


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the non-empty case needs handling here, because onCreateView already made the
        // no-data title visible.
        if(tracks.size() != 0){
            noDataTitle.setVisibility(View.GONE);
            searchRootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void oBaseCreateView() {

        DividerItemDecoration decoration = RecyclerViewUtils.obtainListNoNumberItemNoCoverDecoration(getContext());
        // Rows use a LocalTrackListener bound to this fragment, and the adapter is tagged
        // "E30-5110".
        trackAdapter = new HighlightOnlyTrackListAdapter(new LocalTrackListener(this), tracks,"E30-5110");

        recyclerView.setAdapter(trackAdapter);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    public void preferMoreData() {

    }

    @Override
    public void vSearch(String keyword) {
        // No duplicate check: every call, even with the same keyword, clears the list and queries
        // again.
        this.keyword = keyword;

        // adapter容量歸零
        for(int n = 0; n < tracks.size(); n++){
            trackAdapter.notifyItemRemoved(n);
        }

        tracks.clear();

        if (trackAdapter != null) {
            trackAdapter.notifyDataSetChanged();
        }

        // Results come back through update; tracks stays empty until then.
        folderBrowser.preferFirstData(keyword);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try
        {
            // A host that lacks either interface fails here with a ClassCastException naming the
            // context.
            readyListener = (IOnFragmentReadyListener) getParentFragment();
            childListener = (IChildFragmentToActivityListenter)getActivity();

        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " 父親層的Fragment 沒有實作介面");
        }
    }

    /**
     * Shows the results root when tracks has items and the no-data title when it is empty; e.g. 2
     * tracks hide the title. The null checks allow calls before the views exist.
     */
    public final void updateEmptyState(){
        if(tracks.size() != 0){
            if(noDataTitle != null){
                noDataTitle.setVisibility(View.GONE);
            }
            if(searchRootLayout != null){
                searchRootLayout.setVisibility(View.VISIBLE);
            }
        }
        else{
            if(noDataTitle != null){
                noDataTitle.setVisibility(View.VISIBLE);
            }
            if(searchRootLayout != null){
                searchRootLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is ignored; 2145 and 2146 each start a search only for a non-null result with
        // a non-null keyword. Only 2146 is started from this class, in onClick.
        if(requestCode == 2145){
            SearchTrackActivity.Result result = SearchTrackActivity.handleActivityResult(data);

            if(result != null){
                String searchNewKeyWord = result.searchNewKeyWord;
                if(searchNewKeyWord!=null){
                    search(searchNewKeyWord);
                }
            }
        }

        if(2146 == requestCode){
            SearchPlaylistActivity.Result result = SearchPlaylistActivity.handleActivityResult(data);

            if(result != null){
                String searchNewKeyword = result.searchNewKeyword;
                if(searchNewKeyword!=null){
                    search(searchNewKeyword);
                }
            }
        }

    }


    @Override
    public void update(Observable<? extends List<STrack>> observable, List<STrack> data) {
        // An empty result, such as a keyword with no local match, clears the list and shows the
        // no-data title.
        if(data.size() == 0){
            for(int n = 0; n< tracks.size();n++){
                trackAdapter.notifyItemRemoved(n);
            }

            tracks.clear();
            trackAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
        else{
            // Otherwise the list is replaced, not appended: 5 old tracks and 2 new ones leave
            // exactly those 2. If the adapter is not built yet, tracks stays unchanged and only
            // the visibility is recomputed.
            if (trackAdapter != null) {
                tracks.clear();
                tracks.addAll(data);
                trackAdapter.notifyDataSetChanged();
            }

            updateEmptyState();
        }

    }

    @Override
    public void onTrackChanged(STrack track) {
        // Returns early when oBaseCreateView has not yet created the adapter.
        if(trackAdapter == null){
            return;
        }
        trackAdapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    /**
     * 顯示全部
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.line_lookmore1){
            // The logged event and the gaTag passed on are both "E30-5140".
            int number = 5140;
            GA.getInstance().vLog("E30-"+number);

            SearchPlaylistActivity.Parameter parameter = new SearchPlaylistActivity.Parameter();
            parameter.platform = TMusicPlatform.LOCAL.getValue();
            parameter.gaTag = "E30-"+number;
            parameter.keyword = keyword;
            parameter.title = getString(R.string.search_done);
            parameter.targeFolderJson = getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING");
            // Request code 2146 routes a returned keyword back through onActivityResult into
            // search.
            SearchPlaylistActivity.startActivityForResult(this, parameter, 2146);
        }
    }

    // Accessors used by the item listener and the search callback
    public static List getTracks(SearchLocalListFragment fragment) {
        // Returns the field itself, so callers see the same list that update and vSearch modify.
        return fragment.tracks;
    }

    public static FolderBrowser getFolderBrowser(SearchLocalListFragment fragment) {
        return fragment.folderBrowser;
    }

    public static IOnFragmentReadyListener getReadyListener(SearchLocalListFragment fragment) {
        return fragment.readyListener;
    }

    public static void refreshEmptyState(SearchLocalListFragment fragment) {
        fragment.updateEmptyState();
    }
}
