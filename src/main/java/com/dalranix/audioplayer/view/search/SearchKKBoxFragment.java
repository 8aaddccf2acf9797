/*
 * Shows KKBOX track search results in a list inside a parent search fragment, with a no-data title
 * when the list is empty. A keyword goes through vSearch, which clears the track list, registers
 * this fragment as an observer of the KKBOX FolderBrowser from SingletonMusicSearch and asks that
 * browser for first data. Lifecycle calls tie it to its hosts: onAttach casts the parent fragment
 * and the activity to listener interfaces, onResume re-registers the observer and reports index 4
 * to both, and onPause clears the browser's observers. The "look more" row opens
 * SearchPlaylistActivity, and a keyword returned from it or from two other result activities
 * starts a new search.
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
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistActivity;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.KKBoxTrackListAdapter;
import unnamed.SearchItemClickListener;

public class SearchKKBoxFragment extends SearchBaseFragment implements IOsearchEvenListener, View.OnClickListener, Observable.Observer<List<STrack>> {
    public RecyclerView recyclerView = null;
    public LinearLayout searchRootLayout = null;

    public FolderBrowser folderBrowser = null;
    /**
     * List handed to the adapter in oBaseCreateView; vSearch empties it before each new query.
     */
    public List<STrack> tracks = new ArrayList<>();
    /**
     * Last accepted keyword; it starts empty, so a first vSearch with an empty string returns
     * early without querying.
     */
    public String keyword = "";
    public TrackListAdapter trackAdapter = null;

    public IChildFragmentToActivityListenter childListener = null;
    public IOnFragmentReadyListener readyListener = null;

    public TextView noDataTitle = null;

    /**
     * Stores the target folder JSON under the argument key that onClick reads back when it opens
     * the playlist screen.
     */
    public static SearchKKBoxFragment newInstance(final String targetFolderJson){
        SearchKKBoxFragment fragment = new SearchKKBoxFragment();

        Bundle args = new Bundle();
        args.putString("ARG_TARGET_FOLDER_JSON_STRING", targetFolderJson);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_search_fargment, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.downrecycler_view);
        searchRootLayout = (LinearLayout)view.findViewById(R.id.search_fragment_root);
        noDataTitle = (TextView)view.findViewById(R.id.itemNoData_title);
        view.findViewById(R.id.line_lookmore1).setOnClickListener(this);


        SUIDefine.getInstance(getContext()).selfAdjustAllView(view);

        // Must follow the findViewById calls above, because oBaseCreateView configures
        // recyclerView and would dereference null otherwise.
        oBaseCreateView();

        return view;
    }

    @Override
    public void onDestroy() {
        childListener = null;
        readyListener = null;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // readyListener comes from onAttach and has no null check here; onDestroy, which clears
        // it, runs after onDestroyView in the fragment lifecycle.
        readyListener.onChildFragmentDestroyView(4);//4 是 kkbox
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the addObserver in onResume.
        folderBrowser.clearObservers();

    }

    @Override
    public void onResume() {
        super.onResume();

        folderBrowser.addObserver(this);

        // Both listeners are assigned in onAttach, so onAttach must have run before this point.
        childListener.onFlagFragment(4);
        readyListener.onChildFragmentReady(4);

        updateEmptyState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts in the empty layout, then updateEmptyState switches to the results layout if
        // tracks already holds items from an earlier view.
        noDataTitle.setVisibility(View.VISIBLE);
        searchRootLayout.setVisibility(View.GONE);
        updateEmptyState();
    }

    @Override
    public void oBaseCreateView() {
        // KKBOX results come from the browser that SingletonMusicSearch returns for the KKBOX
        // platform.
        folderBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.KKBOX);

        // Item clicks go through a SearchItemClickListener bound to this fragment; the adapter is
        // tagged "E30-5210".
        trackAdapter = new KKBoxTrackListAdapter(new SearchItemClickListener(this), tracks, "E30-5210");

        recyclerView.setAdapter(trackAdapter);
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainListNoNumberItemNoCoverDecoration(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void vSearch(String keyword) {

        // Repeated searches are ignored: calling vSearch("jazz") twice queries only once, because
        // keyword only changes when the text differs.
        if (this.keyword.equals(keyword)) {
            return;
        }

        this.keyword = keyword;

        // vSearch can run before oBaseCreateView has assigned the browser, so the browser is
        // fetched here on demand.
        if (folderBrowser == null) {
            folderBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.KKBOX);
        }

        // adapter容量歸零
        if (trackAdapter != null) {
            for(int n = 0; n < tracks.size(); n++){
                trackAdapter.notifyItemRemoved(n);
            }
        }

        // The null checks around this line cover a search that arrives before the adapter exists.
        tracks.clear();

        if (trackAdapter != null) {
            trackAdapter.notifyDataSetChanged();
        }

        folderBrowser.addObserver(this);
        // Requests the first data for the new keyword; the updateEmptyState call that follows
        // shows the no-data title, since tracks is now empty.
        folderBrowser.preferFirstData(keyword);

        updateEmptyState();
    }


    @Override
    public void update(Observable<? extends List<STrack>> observable, List<STrack> data) {
    }

    /**
     * Chooses between the no-data title and the results root by the size of tracks, e.g. 3 tracks
     * hide the title and show the root; the null checks let it run before the views are inflated.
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
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that lacks either interface fails here with a ClassCastException that names the
        // context, rather than later in onResume.
        try
        {
            readyListener = (IOnFragmentReadyListener) getParentFragment();
            childListener = (IChildFragmentToActivityListenter) getActivity();

        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " 父親層的Fragment 沒有實作介面");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not consulted; each of the three request codes starts a new search only
        // when the helper returns a result whose keyword is non-null. Only 2249 is started from
        // this class, in onClick.
        if(requestCode == 2248){
            SearchTrackActivity.Result result = SearchTrackActivity.handleActivityResult(data);

            if(result != null){
                String searchNewKeyWord = result.searchNewKeyWord;
                if(searchNewKeyWord!=null){
                    search(searchNewKeyWord);
                }
            }
        }

        if(2249 == requestCode){
            SearchPlaylistActivity.Result result = SearchPlaylistActivity.handleActivityResult(data);

            if(result != null){
                String searchNewKeyword = result.searchNewKeyword;
                if(searchNewKeyword!=null){
                    search(searchNewKeyword);
                }
            }
        }

        if(2250 == requestCode){
            FolderBrowserActivity.Result result = FolderBrowserActivity.handleActivityResult(data);

            if(result != null){
                String searchNewKeyWord = result.searchNewKeyWord;
                if(searchNewKeyWord!=null){
                    search(searchNewKeyWord);
                }
            }
        }

    }

    @Override
    public void onTrackChanged(STrack track) {
        // Forwards the source id of the changed track's music entity to the adapter.
        trackAdapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public void onClick(View v) {
        //顯示全部
        if(v.getId() == R.id.line_lookmore1){
            // The logged event and the gaTag passed on are both "E30-5240".
            int number = 5240;
            GA.getInstance().vLog("E30-"+number);

            SearchPlaylistActivity.Parameter parameter = new SearchPlaylistActivity.Parameter();
            parameter.platform = TMusicPlatform.KKBOX.getValue();
            parameter.gaTag = "E30-"+number;
            parameter.keyword = keyword;
            parameter.title = getString(R.string.kkbox_search_done);
            // Reads the folder JSON stored by newInstance; the keyword sent is the last one
            // accepted by vSearch.
            parameter.targeFolderJson = getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING");
            // Request code 2249 brings a returned keyword back through onActivityResult into
            // search.
            SearchPlaylistActivity.startActivityForResult(this, parameter, 2249);
        }
    }

    // Accessors used by the item listener and the search callback
    public static List getTracks(SearchKKBoxFragment fragment) {
        // Returns the field itself, not a copy, so callers see later changes made by vSearch.
        return fragment.tracks;
    }

    public static FolderBrowser getFolderBrowser(SearchKKBoxFragment fragment) {
        return fragment.folderBrowser;
    }

    public static IOnFragmentReadyListener getReadyListener(SearchKKBoxFragment fragment) {
        return fragment.readyListener;
    }

    public static void refreshEmptyState(SearchKKBoxFragment fragment) {
        fragment.updateEmptyState();
    }
}
