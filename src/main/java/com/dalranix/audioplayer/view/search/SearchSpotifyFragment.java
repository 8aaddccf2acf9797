/*
 * Shows one search screen with four result sections: tracks, playlists, artists and albums. Each
 * section's list is handed to its adapter once in oBaseCreateView and is later cleared and
 * refilled in place. vSearch clears all four sections and starts four searches. Playlist, artist
 * and album results come back through callback objects that reach this fragment's fields through
 * the static accessors. Track results come back through the observer method update. onAttach must
 * set readyListener before onCreateView runs, because oBaseCreateView reports to it; onResume adds
 * this fragment as an observer of trackSearch and onPause calls clearObservers on it.
 */
package com.dalranix.audioplayer.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.Observable;
import com.torremex.util.view.SUIDefine;
import com.google.gson.Gson;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.DividerItemDecoration;
import com.dalranix.audioplayer.view.ListCallBack;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistActivity;
import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistFragment;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackActivity;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrackClickListener;
import unnamed.SpotifyFolderClickListener;
import unnamed.SearchFolderClickListener;
import unnamed.FolderItemClickListener;
import unnamed.SpotifySearchFetchCallback;
import unnamed.ArtistSearchCallback;
import unnamed.AlbumSearchCallback;
import unnamed.NoDataFolderAdapter;
import unnamed.KKBoxTrackListAdapter;

/**
 * Acts as the click handler for the four look-more rows and as the observer of track search
 * results; the result lists are public fields so the listener and callback classes can reach them.
 */
public class SearchSpotifyFragment extends SearchBaseFragment implements ListCallBack, IOsearchEvenListener, View.OnClickListener, Observable.Observer<List<STrack>> {
    public RecyclerView folderRecycler = null;
    public RecyclerView trackRecycler = null;
    public LinearLayout rootLayout = null;
    public RelativeLayout playlistMoreLayout = null;
    public RelativeLayout trackMoreLayout = null;
    /**
     * Delivers track results to update() while this fragment is registered as its observer, which
     * happens in onResume and in vSearch.
     */
    public RemoteFolderBrowser trackSearch = null;
    public IPlaylistSearch playlistSearch = null;
    /**
     * Handed to trackAdapter when the adapter is built; this class then changes it only with clear
     * and addAll, so the adapter keeps seeing the same list object.
     */
    public List<STrack> tracks = new ArrayList<>();
    public List<SFolder> playlists = new ArrayList<>();
    public TrackListAdapter trackAdapter = null;
    public FolderAdapter playlistAdapter = null;
    public View rootView = null;
    /**
     * Holds the last text passed to vSearch, which skips a search for the same text, and is copied
     * into every look-more Parameter.
     */
    public String keyword = "";
    public IChildFragmentToActivityListenter activityListener = null;
    /**
     * Set in onAttach from the parent fragment and cleared in onDestroy; oBaseCreateView, onResume
     * and onDestroyView all call it with the index 2.
     */
    public IOnFragmentReadyListener readyListener = null;
    public RecyclerView artistRecycler = null;
    public RecyclerView albumRecycler = null;
    public FolderAdapter artistAdapter = null;
    public FolderAdapter albumAdapter = null;
    public IPlaylistSearch artistSearch = null;
    public IPlaylistSearch albumSearch = null;
    public List<SFolder> artists = new ArrayList<>();
    public List<SFolder> albums = new ArrayList<>();
    public RelativeLayout artistMoreLayout = null;
    public RelativeLayout albumMoreLayout = null;
    public TextView noDataTitle = null;

    // Accessors used by the click listeners and fetch callbacks
    public static RemoteFolderBrowser getTrackSearch(SearchSpotifyFragment fragment) {
        return fragment.trackSearch;
    }

    public static List getTracks(SearchSpotifyFragment fragment) {
        return fragment.tracks;
    }

    public static RelativeLayout getArtistMoreLayout(SearchSpotifyFragment fragment) {
        return fragment.artistMoreLayout;
    }

    public static FolderAdapter getAlbumAdapter(SearchSpotifyFragment fragment) {
        return fragment.albumAdapter;
    }

    public static RelativeLayout getAlbumMoreLayout(SearchSpotifyFragment fragment) {
        return fragment.albumMoreLayout;
    }

    public static IOnFragmentReadyListener getReadyListener(SearchSpotifyFragment fragment) {
        return fragment.readyListener;
    }

    /**
     * Lets the callback classes re-run the empty-state check after they change one of the result
     * lists.
     */
    public static void refreshEmptyView(SearchSpotifyFragment fragment) {
        fragment.updateEmptyView();
    }

    public static List getPlaylists(SearchSpotifyFragment fragment) {
        return fragment.playlists;
    }

    public static List getArtists(SearchSpotifyFragment fragment) {
        return fragment.artists;
    }

    public static List getAlbums(SearchSpotifyFragment fragment) {
        return fragment.albums;
    }

    public static FolderAdapter getPlaylistAdapter(SearchSpotifyFragment fragment) {
        return fragment.playlistAdapter;
    }

    public static RelativeLayout getPlaylistMoreLayout(SearchSpotifyFragment fragment) {
        return fragment.playlistMoreLayout;
    }

    public static FolderAdapter getArtistAdapter(SearchSpotifyFragment fragment) {
        return fragment.artistAdapter;
    }

    //工厂模式
    public static SearchSpotifyFragment newInstance(String targetFolderStr) {
        Bundle args = new Bundle();
        args.putString("ARG_TARGET_FOLDER_JSON_STRING", targetFolderStr);
        SearchSpotifyFragment fragment = new SearchSpotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void oBaseCreateView() {
        // One divider instance is added to the playlist, artist and album recyclers; the track
        // recycler gets its own decoration instead.
        DividerItemDecoration previewDivider = RecyclerViewUtils.obtainPreviewItemDecoration(getContext());
        this.trackSearch = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.SPOTIFY);
        this.playlistSearch = SingletonMusicSearch.Instance.getSpotifyPlaylistSearch(TMusicPlatform.SPOTIFY);
        this.artistSearch = SingletonMusicSearch.Instance.getSPotifyArtistSearch();
        this.albumSearch = SingletonMusicSearch.Instance.getSPotifyAlubmSearch();
        // The adapter gets this.tracks itself, so later in-place changes plus a notify call are
        // enough to refresh the rows.
        this.trackAdapter = new KKBoxTrackListAdapter(new TrackClickListener(this), this.tracks, "E30-5310");
        this.trackRecycler.setAdapter(this.trackAdapter);
        RecyclerView.ItemDecoration ListNumberDecoration = RecyclerViewUtils.obtainListNoNumberItemNoCoverDecoration(this.getContext());
        this.trackRecycler.addItemDecoration(ListNumberDecoration);
        this.trackRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Fixed size is off because each search changes how many rows the list holds.
        this.trackRecycler.setHasFixedSize(false);
        // Turning off nested scrolling keeps the RecyclerView from taking part in nested scrolling
        // with its parent; the other three recyclers are set up the same way.
        this.trackRecycler.setNestedScrollingEnabled(false);
        this.playlistAdapter = new NoDataFolderAdapter(this.playlists, new SpotifyFolderClickListener(this));
        this.folderRecycler.setAdapter(this.playlistAdapter);
        this.folderRecycler.addItemDecoration(previewDivider);
        this.folderRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.folderRecycler.setHasFixedSize(false);
        this.folderRecycler.setNestedScrollingEnabled(false);
        this.artistAdapter = new NoDataFolderAdapter(this.artists, new SearchFolderClickListener(this));
        this.artistRecycler.setAdapter(this.artistAdapter);
        this.artistRecycler.addItemDecoration(previewDivider);
        this.artistRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.artistRecycler.setHasFixedSize(false);
        this.artistRecycler.setNestedScrollingEnabled(false);
        this.albumAdapter = new NoDataFolderAdapter(this.albums, new FolderItemClickListener(this));
        this.albumRecycler.setAdapter(this.albumAdapter);
        this.albumRecycler.addItemDecoration(previewDivider);
        this.albumRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.albumRecycler.setHasFixedSize(false);
        this.albumRecycler.setNestedScrollingEnabled(false);
        // Reports readiness to the parent with the same index 2 used in onResume and
        // onDestroyView.
        this.readyListener.onChildFragmentReady(2);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2147) {
            final SearchTrackActivity.Result result = SearchTrackActivity.handleActivityResult(data);
            if (result != null) {
                final String searchNewKeyWord = result.searchNewKeyWord;
                if (searchNewKeyWord != null) {
                    this.search(searchNewKeyWord);
                }
            }
        }
        if (2148 == requestCode) {
            final SearchPlaylistActivity.Result result2 = SearchPlaylistActivity.handleActivityResult(data);
            if (result2 != null) {
                final String searchNewKeyword = result2.searchNewKeyword;
                if (searchNewKeyword != null) {
                    this.search(searchNewKeyword);
                }
            }
        }
        if (2150 == requestCode) {
            final FolderBrowserActivity.Result result3 = FolderBrowserActivity.handleActivityResult(data);
            if (result3 != null) {
                final String searchNewKeyWord2 = result3.searchNewKeyWord;
                if (searchNewKeyWord2 != null) {
                    this.search(searchNewKeyWord2);
                }
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            this.readyListener = (IOnFragmentReadyListener) this.getParentFragment();
            this.activityListener = (IChildFragmentToActivityListenter) this.getActivity();
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " 父親層的Fragment 沒有實作介面");
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.line_lookmore1: {
                GA.getInstance().vLog("E30-5380");
                final SearchPlaylistFragment.Parameter parameter = new SearchPlaylistFragment.Parameter();
                parameter.platform = TMusicPlatform.SPOTIFY.getValue();
                // The playlist, artist and album rows open the same SearchPlaylistFragment; only
                // spotifyListType and the tag tell them apart.
                parameter.spotifyListType = SpotifyPlaylistType.PLAYLIST.getValue();
                parameter.gaTag = "E30-5380";
                parameter.keyword = this.keyword;
                parameter.title = this.getString(R.string.spotify_search_done);
                final Fragment oFragment = new SearchPlaylistFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("save", new Gson().toJson(parameter));
                oFragment.setArguments(bundle);
                // add keeps this fragment under the new one instead of replacing it, and
                // addToBackStack(null) lets Back pop the new fragment and show this one again.
                this.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, oFragment).addToBackStack(null).commit();
                break;
            }
            case R.id.line_lookmore2: {
                GA.getInstance().vLog("E30-5320");
                final SearchTrackFragment.Parameter parameter2 = new SearchTrackFragment.Parameter();
                parameter2.keyword = this.keyword;
                parameter2.platform = TMusicPlatform.SPOTIFY.getValue();
                parameter2.gaTag = "E30-5320";
                parameter2.title = this.getString(R.string.spotify_search_done);
                // Only the track page gets the target folder; getArguments returns null when no
                // arguments were set, so this line depends on newInstance having been used.
                parameter2.targetFolderJson = this.getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING");
                final Fragment oFragment2 = new SearchTrackFragment();
                final Bundle oBundle = new Bundle();
                oBundle.putString("save", new Gson().toJson(parameter2));
                oFragment2.setArguments(oBundle);
                this.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, oFragment2).addToBackStack(null).commit();
                break;
            }
            case R.id.line_lookmore_Artist: {
                GA.getInstance().vLog("E30-5340");
                final SearchPlaylistFragment.Parameter parameter = new SearchPlaylistFragment.Parameter();
                parameter.platform = TMusicPlatform.SPOTIFY.getValue();
                parameter.spotifyListType = SpotifyPlaylistType.ARTIST.getValue();
                parameter.gaTag = "E30-5340";
                parameter.keyword = this.keyword;
                parameter.title = this.getString(R.string.spotify_search_done);
                final Fragment oFragment = new SearchPlaylistFragment();
                final Bundle oBundle3 = new Bundle();
                oBundle3.putString("save", new Gson().toJson(parameter));
                oFragment.setArguments(oBundle3);
                this.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, oFragment).addToBackStack(null).commit();
                break;
            }
            case R.id.line_lookmore_Alubm: {
                GA.getInstance().vLog("E30-5360");
                final SearchPlaylistFragment.Parameter parameter = new SearchPlaylistFragment.Parameter();
                parameter.platform = TMusicPlatform.SPOTIFY.getValue();
                parameter.spotifyListType = SpotifyPlaylistType.ALBUM.getValue();
                parameter.gaTag = "E30-5360";
                parameter.keyword = this.keyword;
                parameter.title = this.getString(R.string.spotify_search_done);
                final Fragment oFragment = new SearchPlaylistFragment();
                final Bundle oBundle3 = new Bundle();
                oBundle3.putString("save", new Gson().toJson(parameter));
                oFragment.setArguments(oBundle3);
                this.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, oFragment).addToBackStack(null).commit();
                break;
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_search_spotify, container, false);
        this.folderRecycler = (RecyclerView) this.rootView.findViewById(R.id.uprecycler_view);
        this.trackRecycler = (RecyclerView) this.rootView.findViewById(R.id.downrecycler_view);
        this.artistRecycler = (RecyclerView) this.rootView.findViewById(R.id.uprecycler_view_Artist);
        this.albumRecycler = (RecyclerView) this.rootView.findViewById(R.id.uprecycler_view_Alubm);
        this.artistMoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.line_lookmore_Artist);
        this.albumMoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.line_lookmore_Alubm);
        this.noDataTitle = (TextView) this.rootView.findViewById(R.id.itemNoData_title);
        this.rootLayout = (LinearLayout) this.rootView.findViewById(R.id.spotify_root);
        this.playlistMoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.line_lookmore1);
        this.trackMoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.line_lookmore2);
        this.playlistMoreLayout.setOnClickListener((View.OnClickListener) this);
        // All four look-more rows start hidden; onResume and the result handlers show a row only
        // when its section has more than three items.
        this.playlistMoreLayout.setVisibility(View.GONE);
        this.trackMoreLayout.setOnClickListener((View.OnClickListener) this);
        this.trackMoreLayout.setVisibility(View.GONE);
        this.artistMoreLayout.setOnClickListener((View.OnClickListener) this);
        this.artistMoreLayout.setVisibility(View.GONE);
        this.albumMoreLayout.setOnClickListener((View.OnClickListener) this);
        this.albumMoreLayout.setVisibility(View.GONE);
        // 0 is View.VISIBLE, so the no-data title shows until updateEmptyView finds results.
        this.noDataTitle.setVisibility(0);
        SUIDefine.getInstance(this.getContext()).selfAdjustAllView(this.rootView);
        this.oBaseCreateView();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Dropping the listener and view references lets the parent, activity and view tree be
        // freed after the fragment is gone.
        this.activityListener = null;
        this.rootView = null;
        this.readyListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // onDestroyView runs before onDestroy, so readyListener is still set when this call is
        // made.
        this.readyListener.onChildFragmentDestroyView(2);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addObserver in onResume, so no track results reach update() while the
        // fragment is paused.
        this.trackSearch.clearObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering again here also brings in results that arrive after a pause, since onPause
        // cleared the observers.
        this.trackSearch.addObserver(this);
        // The rule is more than three items; for example, 4 playlists show the row (0 is
        // View.VISIBLE) and 3 hide it (8 is View.GONE). The other three sections follow the same
        // rule.
        if (this.playlists.size() > 3) {
            this.playlistMoreLayout.setVisibility(0);
        } else {
            this.playlistMoreLayout.setVisibility(8);
        }
        if (this.artists.size() > 3) {
            this.artistMoreLayout.setVisibility(0);
        } else {
            this.artistMoreLayout.setVisibility(8);
        }
        if (this.albums.size() > 3) {
            this.albumMoreLayout.setVisibility(0);
        } else {
            this.albumMoreLayout.setVisibility(8);
        }
        if (this.tracks.size() > 3) {
            this.trackMoreLayout.setVisibility(0);
        } else {
            this.trackMoreLayout.setVisibility(8);
        }
        this.playlistMoreLayout.setOnClickListener((View.OnClickListener) this);
        this.artistMoreLayout.setOnClickListener((View.OnClickListener) this);
        this.albumMoreLayout.setOnClickListener((View.OnClickListener) this);
        this.trackMoreLayout.setOnClickListener((View.OnClickListener) this);
        // Both listeners get the index 2 so the activity and the parent know which child page is
        // showing.
        this.activityListener.onFlagFragment(2);
        this.readyListener.onChildFragmentReady(2);
        // Lists kept from an earlier search survive a pause, so the results layout reappears at
        // once if any list is non-empty.
        this.updateEmptyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTrackChanged(final STrack track) {
        // A track change can come before oBaseCreateView has built the adapter; in that case it is
        // ignored.
        if (this.trackAdapter == null) {
            return;
        }
        // Passes the source id of the changed track to the adapter's onPlayingTrackChange.
        this.trackAdapter.onPlayingTrackChange(track.m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts from the empty state and lets updateEmptyView switch to results when any list
        // already holds items.
        this.noDataTitle.setVisibility(View.VISIBLE);
        this.rootLayout.setVisibility(View.GONE);
        this.updateEmptyView();
    }

    @Override
    public void preferMoreData() {
    }

    @Override
    public void vSearch(final String text) {
        if (this.keyword.equals(text)) {
            return;
        }
        this.keyword = text;
        if (this.playlistSearch == null) {
            this.playlistSearch = SingletonMusicSearch.Instance.getSpotifyPlaylistSearch(TMusicPlatform.SPOTIFY);
        }
        // Each current position is reported as removed before the list is cleared;
        // notifyDataSetChanged follows once the list is empty.
        for (int i = 0; i < this.playlists.size(); ++i) {
            this.playlistAdapter.notifyItemRemoved(i);
        }
        if (this.playlistMoreLayout != null) {
            this.playlistMoreLayout.setVisibility(View.GONE);
        }
        this.playlists.clear();
        if (this.playlistAdapter != null) {
            this.playlistAdapter.notifyDataSetChanged();
        }
        // The callback gets this fragment so it can fill playlists and refresh the view when
        // results arrive.
        this.playlistSearch.fetch(text, new SpotifySearchFetchCallback(this));
        if (this.trackSearch == null) {
            this.trackSearch = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.SPOTIFY);
        }
        for (int j = 0; j < this.tracks.size(); ++j) {
            this.trackAdapter.notifyItemRemoved(j);
        }
        if (this.trackMoreLayout != null) {
            this.trackMoreLayout.setVisibility(View.GONE);
        }
        this.tracks.clear();
        if (this.trackAdapter != null) {
            this.trackAdapter.notifyDataSetChanged();
        }
        // The fragment registers as an observer before preferFirstData, so the first track page is
        // delivered to update().
        this.trackSearch.addObserver(this);
        this.trackSearch.preferFirstData(text);
        if (this.artistSearch == null) {
            this.artistSearch = SingletonMusicSearch.Instance.getSPotifyArtistSearch();
        }
        for (int k = 0; k < this.artists.size(); ++k) {
            this.artistAdapter.notifyItemRemoved(k);
        }
        if (this.artistMoreLayout != null) {
            this.artistMoreLayout.setVisibility(View.GONE);
        }
        this.artists.clear();
        if (this.artistAdapter != null) {
            this.artistAdapter.notifyDataSetChanged();
        }
        // Artists and albums use their own callback classes, which reach the lists and adapters
        // through the static accessors.
        this.artistSearch.fetch(text, new ArtistSearchCallback(this));
        if (this.albumSearch == null) {
            this.albumSearch = SingletonMusicSearch.Instance.getSPotifyAlubmSearch();
        }
        for (int k2 = 0; k2 < this.albums.size(); ++k2) {
            this.albumAdapter.notifyItemRemoved(k2);
        }
        if (this.albumMoreLayout != null) {
            this.albumMoreLayout.setVisibility(View.GONE);
        }
        this.albums.clear();
        if (this.albumAdapter != null) {
            this.albumAdapter.notifyDataSetChanged();
        }
        this.albumSearch.fetch(text, new AlbumSearchCallback(this));
    }

    public final void updateEmptyView() {
        // Tracks, playlists, artists and albums together decide between the no-data title and the
        // results layout. Any result in one of them shows the results layout.
        if (this.tracks.size() == 0 && this.playlists.size() == 0 && this.artists.size() == 0 && this.albums.size() == 0) {
            // The null checks let this run before onCreateView has bound the views, for example
            // when a callback calls refreshEmptyView early.
            if (this.noDataTitle != null) {
                this.noDataTitle.setVisibility(View.VISIBLE);
            }
            if (this.rootLayout != null) {
                this.rootLayout.setVisibility(View.GONE);
            }
        } else {
            if (this.noDataTitle != null) {
                this.noDataTitle.setVisibility(View.GONE);
            }
            if (this.rootLayout != null) {
                this.rootLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void update(final Observable<? extends List<STrack>> trackSearch, final List<STrack> list) {
        // An empty result keeps the previous tracks and only rechecks the empty state, so an empty
        // page never clears rows already shown.
        if (list.size() == 0) {
            this.updateEmptyView();
            return;
        }
        // Clearing and refilling the same list keeps trackAdapter bound to it, and
        // notifyDataSetChanged then redraws every row.
        this.tracks.clear();
        this.tracks.addAll(list);
        this.trackAdapter.notifyDataSetChanged();
        // The row is shown first and hidden again for three or fewer tracks; for example, 5 tracks
        // keep it visible and 2 hide it.
        this.trackMoreLayout.setVisibility(View.VISIBLE);
        if (list.size() <= 3) {
            this.trackMoreLayout.setVisibility(View.GONE);
        }
        this.updateEmptyView();
    }
}
