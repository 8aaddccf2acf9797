/*
 * Runs the music search screen: a query box with voice input and a search-history list sit above a
 * pager whose pages each run the query against a different source. A search goes through onSearch,
 * which stores the query and marks every source as pending. Callers such as vSearchOnClick then
 * search the visible page directly, and onPageSelected searches the other pages later, once each
 * is both ready and pending. Child pages report readiness through onChildFragmentReady and
 * onChildFragmentDestroyView, so the ready and pending flags together decide whether a page still
 * owes a search. History rows are read from and written to SDbController, and the listeners built
 * in bindViews reach the fragment's state through the static accessors at the end.
 */
package com.dalranix.audioplayer.view.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.DividerItemDecoration;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.NonSwipeableViewPager;
import com.dalranix.audioplayer.view.TrackChangeNotify;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;

import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.SearchEditorActionListener;
import unnamed.SearchModeClickListener;
import unnamed.SearchClearClickListener;
import unnamed.MicClickListener;
import unnamed.SearchTabSelectedListener;
import unnamed.DataChangeReceiver;
import unnamed.HideKeyboardScrollListener;
import unnamed.SearchFocusListener;
import unnamed.SearchTextWatcher;

public class SearchMusicContextFragment extends SearchBaseContextFragment implements ViewPager.OnPageChangeListener, IOnFragmentReadyListener, IOsearchEvenListener, TrackChangeNotify {
    /**
     * Page whose fragment receives onTrackChanged; it starts at 0 and changes only through
     * setTabIndex.
     */
    public int tabIndex = 0;
    public View rootView = null;
    public TabLayout tabLayout;
    /**
     * Its length sets the pager's page count through SearchMusicPagerAdapter.getCount, so with
     * these three entries the pages sit at positions 0 to 2.
     */
    public String tabTitles[] = new String[]{"Local", "Youtube", "Spotify"};
    public NonSwipeableViewPager viewPager;
    public RelativeLayout notUseLayout = null;
    /**
     * Static, so one value is shared by every instance of this fragment; onChildFragmentReady
     * stores the current page here and setPageIndex overwrites it.
     */
    public static int pageIndex;
    public ImageButton micButton = null;
    public LinearLayout recyclerLayout = null;
    public ImageView searchIcon = null;
    public ImageView midBgView = null;
    public RecyclerView recyclerView = null;
    /**
     * Replaced wholesale by vCheckIsSelected and cleared in onDestroyView.
     */
    public ArrayList<HistoryEntity> history = new ArrayList<>();
    public SDbController dbController = null;
    /**
     * Loaded in descending order by initDatabase and handed to the history adapter in bindViews;
     * onActivityResult refills this same object in place instead of assigning a new list.
     */
    public List<HistoryEntity> searchHistory = new ArrayList<>();
    public SearchHistroyAdapter historyAdapter = null;
    public RelativeLayout editButton = null;
    public RelativeLayout editDoneButton = null;
    public EditText queryEdit = null;
    public Intent speechIntent = null;
    /**
     * Set once a child page reports ready while a non-empty query exists; onPageSelected runs
     * pending searches only while it is true.
     */
    public boolean searchActive = false;
    /**
     * A ready flag means that page's fragment has reported its view ready and has not yet reported
     * it destroyed; onCreate clears them all.
     */
    public boolean spotifyReady = false;
    public boolean youtubeReady = false;
    public boolean localReady = false;
    public boolean kkboxReady = false;
    /**
     * A pending flag means the current query has not yet been sent to that page; onSearch sets all
     * four and onPageSelected clears each one as it searches.
     */
    public boolean spotifyPending = false;
    public boolean youtubePending = false;
    public boolean localPending = false;
    public boolean kkboxPending = false;
    /**
     * Set by setEditViewEmpty so the next onResume empties the query box, instead of touching the
     * view at once.
     */
    public boolean clearQueryPending = false;
    public boolean hasPendingSearch = false;
    public BroadcastReceiver receiver = null;
    /**
     * The empty string means no search yet; onChildFragmentReady calls equals on it, so it must
     * not be set to null.
     */
    public String query = "";
    /**
     * Taken from the host context in onAttach and dropped in onDetach; onResume calls it, so the
     * fragment must still be attached there.
     */
    public IOnContextFragmentReadyListener readyListener = null;

    public SearchMusicContextFragment() {

    }

    /**
     * Packs the folder JSON into the fragment arguments, which Android keeps across recreation;
     * initTabs reads it back under the same key and passes it to the pager adapter only when it is
     * non-null and non-empty.
     */
    public static SearchMusicContextFragment newInstance(String folderJsonString) {

        // Save the params to Bundle
        Bundle args = new Bundle();
        args.putString("ARG_TARGET_FOLDER_JSON_STRING", folderJsonString);

        // Create fragment instance
        SearchMusicContextFragment fragment = new SearchMusicContextFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement IOnContextFragmentReadyListener; a failed cast is rethrown with
        // a message naming the context.
        try {
            readyListener = (IOnContextFragmentReadyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement IOnContextFragmentReadyListener");
        }
    }

    @Override
    public void onDetach() {
        readyListener = null;
        super.onDetach();
    }

    /**
     * Only the ready flags are reset here; the pending flags and the query keep their values until
     * onSearch, onResume or onDestroyView change them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset the flags
        localReady = false;
        youtubeReady = false;
        spotifyReady = false;
        kkboxReady = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_music_context_layout, container, false);

        // Order matters: initDatabase must load searchHistory before bindViews gives it to the
        // adapter, and initTabs creates viewPager, which child pages reaching onChildFragmentReady
        // depend on.
        initDatabase();
        initTabs(savedInstanceState);
        bindViews();
        initSpeechIntent();

        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView.findViewById(R.id.searchview_fragment_root));
        // The search bar's own LayoutParams object is changed in place before the first layout,
        // pushing it down by the status bar height; for example, a 24px status bar on a 10px
        // margin gives 34px.
        int statusbarHeight = SUIDefine.getInstance().getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.search_ll).getLayoutParams();
        params.topMargin += statusbarHeight;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        queryEdit.clearFocus();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host receives the pager on every resume, not only the first one.
        readyListener.onContextFragmentReady(viewPager);
        queryEdit.clearFocus();
        // Hide soft keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(queryEdit.getWindowToken(), 0);
        }

        // Deferred clear requested by setEditViewEmpty; query and text box are emptied together,
        // so onChildFragmentReady then finds no query and leaves searching inactive.
        if(clearQueryPending) {
            query = "";
            queryEdit.setText("");
            clearQueryPending = false;
        }

        // A fresh DataChangeReceiver is registered for the two data-change actions on each resume
        // and unregistered in onPause, so it only gets local broadcasts while the fragment is
        // resumed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DATA_CHANGE_LIKE");
        intentFilter.addAction("DATA_CHANGE_MY_MUSIC");
        receiver = new DataChangeReceiver(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDestroyView() {
        GA.getInstance().vLog("E30-11");
        // Clears the history lists and adapter, closes the database and drops the pager, so
        // viewPager and dbController stay null until the next onCreateView; methods that use them
        // must not run in between.
        history.clear();
        searchHistory.clear();
        historyAdapter.vClear();
        viewPager = null;
        // A failing close is only printed; dbController is set to null either way.
        try{
            if(dbController != null){
                dbController.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbController = null;
        query = "";
        speechIntent = null;
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestText, int resultText, Intent text) {
        super.onActivityResult(requestText, resultText, text);
        queryEdit.clearFocus();
        //隱藏鍵盤
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(queryEdit.getWindowToken(), 0);
        }
        switch (requestText) {
            // Speech recognition result
            case 1:
                if (resultText == Activity.RESULT_OK) {
                    ArrayList<String> results = text
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Uses the first candidate from the recognizer's result list.
                    String speech = results.get(0);
                    // onSearch stores the spoken text in query and marks every page pending; the
                    // line after setText then searches the visible page directly with it.
                    onSearch(speech, true);
                    queryEdit.setText(speech);
                    ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem())).vSearch(query);
                    // The query is saved as a history entry, and the list is refilled in place
                    // from the database in descending order, keeping the object handed to the
                    // adapter, before the adapter is notified.
                    HistoryEntity entity = new HistoryEntity();
                    entity.setTitle(query);
                    dbController.createOrUpdateSearchHistory(entity);
                    searchHistory.clear();
                    searchHistory.addAll(dbController.getSearchHistory(Sort.DESCENDING));
                    historyAdapter.notifyDataSetChanged();
                    // Switches from the history list to the results background.
                    recyclerLayout.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.GONE);
                    midBgView.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void setEditViewEmpty() {
        clearQueryPending = true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The first switch passes a page-specific code to GA and, on positions 2 and 3, shows a
        // toast when that account is not logged in.
        switch (position) {
            case 0:
                GA.getInstance().vLog("E30-51");
                break;
            case 1:
                GA.getInstance().vLog("E30-52");
                break;
            case 2:
                if (!SUserModel.isSpotifyLogin())
                    Toast.makeText(getActivity(), R.string.search_Spotify_login, Toast.LENGTH_SHORT).show();
                GA.getInstance().vLog("E30-53");
                break;
            case 3:
                if (!SUserModel.isKKBOXLogin())
                    Toast.makeText(getActivity(), R.string.search_KKBOX_login, Toast.LENGTH_SHORT).show();
                break;
        }
        //取得當前頁面，並且進行搜尋動作
        if (searchActive) {
            // Deferred search: a page runs the stored query only if it is ready and still pending,
            // and its pending flag is cleared first. For example, after onSearch, selecting page 2
            // with spotifyReady true searches once; selecting it again does nothing until the next
            // onSearch.
            switch (position) {
                case 0:
                    if (localReady && localPending) {
                        localPending = false;
                        ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager.getAdapter()).getItem(position)).vSearch(query);
                    }
                    break;
                case 1:
                    if (youtubeReady && youtubePending) {
                        youtubePending = false;
                        ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager.getAdapter()).getItem(position)).vSearch(query);
                    }
                    break;
                case 2:
                    if (spotifyReady && spotifyPending) {
                        spotifyPending = false;
                        ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager.getAdapter()).getItem(position)).vSearch(query);
                    }
                    break;
                case 3:
                    if (kkboxReady && kkboxPending) {
                        kkboxPending = false;
                        ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager.getAdapter()).getItem(position)).vSearch(query);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void vCheckIsSelected(ArrayList<HistoryEntity> historyList) {
        // Swaps in the caller's list by reference.
        history = historyList;
    }

    @Override
    public void onChildFragmentReady(int fragmentIdentifier) {
        // Identifier values: 0 local, 1 YouTube, 2 Spotify, 4 KKBOX; any other value changes no
        // flag but still reaches the query check below.
        switch (fragmentIdentifier) {
            case 0:
                localReady = true;
                break;
            case 2:
                spotifyReady = true;
                break;
            case 1:
                youtubeReady = true;
                break;
            case 4:
                kkboxReady = true;
                break;
        }

        // With no query, searching is marked inactive so onPageSelected stays idle; otherwise the
        // query runs on the page currently shown, whichever child reported ready.
        if(query.equals("")) {
            searchActive = false;
            return;
        }

        searchActive = true;
        // Written to the static pageIndex, which every instance shares.
        pageIndex = viewPager.getCurrentItem();
        ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager.getAdapter()).getItem(pageIndex)).vSearch(query);
    }

    @Override
    public void onChildFragmentDestroyView(int fragmentIdentifier) {
        // Mirrors onChildFragmentReady with the same identifiers, clearing the ready flag so
        // onPageSelected skips that page until it reports ready again.
        switch (fragmentIdentifier) {
            case 0:
                localReady = false;
                break;
            case 2:
                spotifyReady = false;
                break;
            case 1:
                youtubeReady = false;
                break;
            case 4:
                kkboxReady = false;
                break;
        }
    }

    @Override
    public void onPlayerAttached(SMigratedPlayer player) {

    }

    public final void initSpeechIntent(){
        // Free-form recognition in Traditional Chinese with a prompt string from resources;
        // getString needs the fragment attached, which holds when this runs from onCreateView.
        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.TRADITIONAL_CHINESE.toString());
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech));
    }

    public final void initDatabase() {
        // Opens the controller and loads saved search history in descending order; onDestroyView
        // closes it.
        dbController = new SDbController( getContext() );
        dbController.init();
        searchHistory = dbController.getSearchHistory(Sort.DESCENDING);
    }

    public final void initTabs(Bundle savedInstanceState) {
        tabLayout = rootView.findViewById(R.id.tabs);

        // Pages live in the child fragment manager, which the adapter also searches so getItem can
        // return pages that already exist.
        final SearchMusicPagerAdapter adapter = new SearchMusicPagerAdapter(getChildFragmentManager(), tabTitles, getContext());
        Bundle args = getArguments();
        // The folder JSON is set on the adapter before setAdapter, so every page the adapter
        // creates receives it.
        if( args != null ) {
            String targetFolderJsonString = args.getString("ARG_TARGET_FOLDER_JSON_STRING");
            if(targetFolderJsonString != null && !targetFolderJsonString.isEmpty()) {
                adapter.setFolderJson(targetFolderJsonString);
            }
        }
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // 設置頁面之間的Margin
        int tabMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        viewPager.setPageMargin( tabMargin );
        // 設置Tab不能滑動
        viewPager.setEnabled(false);

        // Each tab shows the adapter's custom view; highlightTab later restyles that view by its
        // tabs_toobar_bg child.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }

        // Page changes go to onPageSelected, which runs the deferred per-page searches.
        viewPager.addOnPageChangeListener(this);

        tabLayout.setOnTabSelectedListener(new SearchTabSelectedListener(this));
        // Opens on position 1, the second title in tabTitles, rather than position 0.
        viewPager.setCurrentItem( 1 );
    }

    /**
     * Gives the selected tab the select background and styles the others by side; with newPos 1 of
     * three tabs, tab 0 gets tab_bg_left and tab 2 gets tab_bg_right. Every tab needs a custom
     * view, as initTabs sets.
     */
    public final void highlightTab(TabLayout.Tab newTab) {
        int newPos = newTab.getPosition();

        newTab.getCustomView().findViewById(R.id.tabs_toobar_bg).setBackgroundResource(R.drawable.tab_bg_select);

        for(int i=0; i<tabLayout.getTabCount(); i++) {
            View v = tabLayout.getTabAt(i).getCustomView();
            if( i < newPos ) {
                v.findViewById(R.id.tabs_toobar_bg).setBackgroundResource( R.drawable.tab_bg_left );
            } else if( i > newPos ) {
                v.findViewById(R.id.tabs_toobar_bg).setBackgroundResource( R.drawable.tab_bg_right );
            }
        }
    }

    public final void bindViews() {
        notUseLayout = (RelativeLayout) rootView.findViewById(R.id.search_not_use_ll);
        editButton = (RelativeLayout) rootView.findViewById(R.id.editbtn);
        editDoneButton = (RelativeLayout) rootView.findViewById(R.id.editbtndone);
        recyclerLayout = (LinearLayout) rootView.findViewById(R.id.search_fragment_recyclerView_ll);
        searchIcon = (ImageView) rootView.findViewById(R.id.imag_search_activity_sohw);
        midBgView = (ImageView) rootView.findViewById(R.id.ivMidBg);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.search_fragment_recyclerView);
        queryEdit = (EditText) rootView.findViewById(R.id.search_edit_query_edit);
        micButton = (ImageButton) rootView.findViewById(R.id.search_mic);
        // The adapter receives the list loaded by initDatabase.
        historyAdapter = new SearchHistroyAdapter(searchHistory, this);
        recyclerView.setAdapter(historyAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getResources().getDrawable(R.drawable.line), true, false);
        recyclerView.addItemDecoration(itemDecoration);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        editButton.setVisibility(View.VISIBLE);
        editDoneButton.setVisibility(View.GONE);
        ((GradientDrawable) rootView.findViewById(R.id.search_box).getBackground()).setCornerRadius(SUIDefine.getInstance().getLayoutWidth(10D));

        // Every listener gets this fragment and works through the static accessors at the end of
        // the class.
        recyclerView.addOnScrollListener(new HideKeyboardScrollListener(SearchMusicContextFragment.this));
        queryEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        queryEdit.addTextChangedListener(new SearchTextWatcher(this));
        queryEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        editButton.setOnClickListener(new SearchModeClickListener(this));
        editDoneButton.setOnClickListener(new SearchClearClickListener(this));
        micButton.setOnClickListener(new MicClickListener (this));
    }

    /**
     * Forwards the track to the page at tabIndex, fetched through the adapter so an existing page
     * fragment is used when there is one.
     */
    @Override
    public void onTrackChanged(STrack track) {
        ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager.getAdapter()).getItem(tabIndex)).onTrackChanged(track);
    }

    /**
     * Records the query and marks all four pages pending but searches no page itself; null or
     * blank input such as "  " returns before any state changes. A true first voice argument picks
     * the other code sent to GA.
     */
    public void onSearch(String query, boolean... voice) {
        if (query == null || query.trim().equals(""))
            return;
        if (voice.length != 0 && voice[0]) {
            GA.getInstance().vLog("E30-22", query);
        } else {
            GA.getInstance().vLog("E30-21", query);
        }
        queryEdit.setText(query);
        queryEdit.clearFocus();
        this.query = query;
        localPending = true;
        youtubePending = true;
        spotifyPending = true;
        kkboxPending = true;

        // 隱藏鍵盤
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(queryEdit.getWindowToken(), 0);
        }
    }

    /**
     * Searches the visible page directly, then moves to position 1. If that changes the page and
     * searchActive is set, onPageSelected(1) also searches that page when it is ready, since
     * onSearch left it pending; from page 0, for example, the local page is searched here and page
     * 1 right after.
     */
    @Override
    public void vSearchOnClick(String search) {
        onSearch(search);
        recyclerLayout.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        midBgView.setVisibility(View.VISIBLE);
        queryEdit.clearFocus();
        ((SearchBaseFragment) ((SearchMusicPagerAdapter) viewPager
                .getAdapter()).getItem(viewPager.getCurrentItem()))
                .vSearch(query);
        viewPager.setCurrentItem(1);
    }

    @Override
    public void vSearch(String query) {
        vSearchAfter(query);
    }

    /**
     * Updates state and switches to the results view without calling any page's vSearch; pages
     * pick the query up through their pending flags in onPageSelected.
     */
    @Override
    public void vSearchAfter(String query) {
        onSearch(query);
        recyclerLayout.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        midBgView.setVisibility(View.VISIBLE);
        queryEdit.clearFocus();
    }

    // Accessors used by the history, query and tab listeners
    public static List<HistoryEntity> getSearchHistory(SearchMusicContextFragment fragment) {
        return fragment.searchHistory;
    }

    public static SearchHistroyAdapter getHistoryAdapter(SearchMusicContextFragment fragment) {
        return fragment.historyAdapter;
    }

    public static SDbController getDbController(SearchMusicContextFragment fragment) {
        return fragment.dbController;
    }

    public static LinearLayout getRecyclerLayout(SearchMusicContextFragment fragment) {
        return fragment.recyclerLayout;
    }

    public static ImageView getSearchIcon(SearchMusicContextFragment fragment) {
        return fragment.searchIcon;
    }

    public static ImageView getMidBgView(SearchMusicContextFragment fragment) {
        return fragment.midBgView;
    }

    public static EditText getQueryEdit(SearchMusicContextFragment fragment) {
        return fragment.queryEdit;
    }

    public static String getQuery(SearchMusicContextFragment fragment) {
        return fragment.query;
    }

    public static boolean isPendingSearch(SearchMusicContextFragment fragment) {
        return fragment.hasPendingSearch;
    }

    public static void setPendingSearch(SearchMusicContextFragment fragment, boolean value) {
        fragment.hasPendingSearch = value;
    }

    public static RelativeLayout getEditButton(SearchMusicContextFragment fragment) {
        return fragment.editButton;
    }

    public static RelativeLayout getEditDoneButton(SearchMusicContextFragment fragment) {
        return fragment.editDoneButton;
    }

    public static RelativeLayout getNotUseLayout(SearchMusicContextFragment fragment) {
        return fragment.notUseLayout;
    }

    public static ImageButton getMicButton(SearchMusicContextFragment fragment) {
        return fragment.micButton;
    }

    public static NonSwipeableViewPager getViewPager(SearchMusicContextFragment fragment) {
        return fragment.viewPager;
    }

    /**
     * Lets a listener turn deferred searching in onPageSelected on or off.
     */
    public static void setSearchActive(SearchMusicContextFragment fragment, boolean value) {
        fragment.searchActive = value;
    }

    public static void setTabIndex(SearchMusicContextFragment fragment, int value) {
        fragment.tabIndex = value;
    }

    /**
     * Only the local page's pending flag has a setter here.
     */
    public static void setLocalPending(SearchMusicContextFragment fragment, boolean value) {
        fragment.localPending = value;
    }

    public static void setQuery(SearchMusicContextFragment fragment, String value) {
        fragment.query = value;
    }

    /**
     * Static, so the new value is seen by every instance.
     */
    public static void setPageIndex(int value) {
        pageIndex = value;
    }

    /**
     * Static wrapper so listeners can reach the instance method of the same name.
     */
    public static void highlightTab(SearchMusicContextFragment fragment, TabLayout.Tab tab) {
        fragment.highlightTab(tab);
    }
}
