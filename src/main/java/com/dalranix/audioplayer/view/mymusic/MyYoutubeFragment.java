/*
 * Lists the user's YouTube playlists inside the my-music screen. onCreateView wires a RecyclerView
 * to a MyPlaylistAdapter that reads the shared `folders` list, and hooks up a scroll listener and
 * the sync button. On every resume, onResume either starts a YouTube playlist import (Google
 * login) or empties the list and shows the no-data layout. Each load sets `loading` before
 * fetching, and the flag can be changed from outside through setLoading. Results land through
 * replaceFolders or appendFolders, which change `folders` in place so the adapter keeps reading
 * the same list.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.DividerItemDecoration;
import com.dalranix.audioplayer.view.SingletonMusicSearch;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyYoutubeErrorListener;
import unnamed.MyYoutubeDialogListener;
import unnamed.RecyclerScrollListener;
import unnamed.MyYoutubeSelfPlaylistAppendCallback;
import unnamed.YoutubeFragmentRefresher;

/**
 * 我的音樂頁裡面的YouTube歌單Fragment
 */
public class MyYoutubeFragment extends Fragment implements View.OnClickListener {
    /**
     * Shared by reference with the adapter, so it is only changed in place and each change is
     * followed by an adapter notify call.
     */
    public final List<SFolder>          folders = new ArrayList<>();
    public RelativeLayout               noDataLayout = null;
    public MyPlaylistAdapter            adapter = null;
    public View                         rootView = null;
    public LinearLayoutManager          layoutManager;
    public TMusicPlatform               platform = TMusicPlatform.YOUTUBE;
    public View youtubeNoDataView = null;

    /**
     * Guard against overlapping fetches; both load methods set it to true and return early while
     * it is set, and nothing in this class clears it except setLoading.
     */
    public boolean loading;

    public IPlaylistSearch playlistSearch;

    // Accessors used by the callback classes.
    public static void setLoading(MyYoutubeFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static View getRootView(MyYoutubeFragment fragment) {
        return fragment.rootView;
    }

    public static View getYoutubeNoDataView(MyYoutubeFragment fragment) {
        return fragment.youtubeNoDataView;
    }

    public static IPlaylistSearch getPlaylistSearch(MyYoutubeFragment fragment) {
        return fragment.playlistSearch;
    }

    public static void replaceFolders(MyYoutubeFragment fragment, List<SFolder> folders) {
        fragment.replaceFolders(folders);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looked up again each time the view is created, for the fragment's platform, which is
        // YouTube.
        playlistSearch = SingletonMusicSearch.Instance.getSelfPlaylist(platform);
        rootView = inflater.inflate(R.layout.fragment_my_youtube, container, false);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView.findViewById(R.id.my_music_fragment_root));

        RecyclerView recyclerView = rootView.findViewById(R.id.uprecycler_view);

        noDataLayout    = rootView.findViewById(R.id.NoData);
        youtubeNoDataView = rootView.findViewById(R.id.youtubelist_noData);
        // Turns the error view into a fixed notice that YouTube playlist import is failing and the
        // feature is unavailable for now.
        youtubeNoDataView.findViewById(R.id.subText).setVisibility(View.GONE);
        ((TextView)youtubeNoDataView.findViewById(R.id.tvRemark)).setText(
                "YouTube歌單匯入異常，\n" +
                "暫時無法支援此功能");

        // The adapter gets the same `folders` instance, so later in-place edits show up once it is
        // notified.
        adapter = new MyPlaylistAdapter(folders, platform, "null");

        Drawable dividerDrawable = getResources().getDrawable(R.drawable.line);
        // Divider thickness scales with density and is truncated by the int cast, e.g. density 2.0
        // gives 27 px and 1.5 gives 20 px.
        int strokesWidth = (int)(13.5 * (double) SUIDefine.getInstance().getScaleDensity())   ;

        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable, false, false, true, (int)strokesWidth));
        recyclerView.setAdapter(adapter);

        Context context = getContext();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));

        ((Button)rootView.findViewById(R.id.btn_sync)).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a logged-in user triggers a fresh import each time unless one
        // is still in flight.
        if(SUserModel.isGoogleLogin()) {
            loadYoutubePlaylist();
            noDataLayout.setVisibility(View.GONE);
        }else{
            // Logged out: hides the divider line and the import-error view, shows the no-data
            // layout and empties the list.
            rootView.findViewById(R.id.line2).setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            youtubeNoDataView.setVisibility(View.GONE);
            folders.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId()  == R.id.btn_sync){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // Not cancellable, so the dialog closes only through its positive button.
            builder.setCancelable(false).setMessage("Sorry...暫時無法支援此功能")
                    .setPositiveButton(getString(R.string.yet), new MyYoutubeDialogListener(this));
            builder.show();
        }
    }

    public final void loadSelfPlaylist(){
        // A call made while any load is running is dropped, not queued.
        if(loading)
            return;
        loading = true;
        playlistSearch.fetch(new MyYoutubeSelfPlaylistAppendCallback(this));
    }
    public final void loadYoutubePlaylist(){
        if(loading)
            return;
        loading = true;
        // Import errors go to the error listener and fetched playlists to the refresher, both
        // bound to this fragment.
        SYoutube.getPlaylistImport(new MyYoutubeErrorListener(this)).fetch(new YoutubeFragmentRefresher(this));
    }

    /**
     * Replaces the whole list and redraws every row with a full data-set notify.
     */
    public final void replaceFolders(List<SFolder> newfolders) {

        folders.clear();
        folders.addAll(newfolders);

        adapter.notifyDataSetChanged();
    }
    public final void appendFolders(List<SFolder> newfolders) {

        // Taken before addAll so it is the index of the first new item, e.g. 10 existing plus 5
        // new gives notifyItemRangeInserted(10, 5).
        int start = folders.size();
        folders.addAll(newfolders);

        adapter.notifyItemRangeInserted(start, newfolders.size());
    }

}
