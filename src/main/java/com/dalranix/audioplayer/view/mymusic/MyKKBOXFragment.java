/*
 * Shows the imported playlists for the platform in `platform`, or a no-data layout when
 * `SUserModel.isKKBOXLogin()` is false. `onCreateView` builds the list over the shared `folders`
 * list. Each `onResume` empties that list and, when logged in, starts a fetch whose two callback
 * classes hold this fragment and use the static accessors to reach the root view, no-data view,
 * list, adapter and platform.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.KKBOXFetchCallback;
import unnamed.SpotifyImportCallback;

public class MyKKBOXFragment extends Fragment implements View.OnClickListener {

    /**
     * Final and shared with the adapter, so every change must go through this instance and be
     * followed by an adapter notification.
     */
    public final List<SFolder> folders = new ArrayList<>();
    public RelativeLayout noDataLayout = null;
    public MyPlaylistAdapter adapter = null;
    public View rootView = null;
    public TMusicPlatform platform = TMusicPlatform.KKBOX;

    public View noDataView = null;

    // Accessors used by the callback classes.
    public static View getRootView(MyKKBOXFragment fragment) {
        return fragment.rootView;
    }

    public static View getNoDataView(MyKKBOXFragment fragment) {
        return fragment.noDataView;
    }

    public static List getFolders(MyKKBOXFragment fragment) {
        return fragment.folders;
    }

    public static MyPlaylistAdapter getAdapter(MyKKBOXFragment fragment) {
        return fragment.adapter;
    }

    public static TMusicPlatform getPlatform(MyKKBOXFragment fragment) {
        return fragment.platform;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_my_kkbox, container, false);
        Button createFolderBtn = (Button) rootView.findViewById(R.id.btn_sync);
        createFolderBtn.setOnClickListener(this);

        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView.findViewById(R.id.my_spotify_root));

        noDataView = rootView.findViewById(R.id.spotifylist_noData);
        // The no-data view's secondary text is always hidden on this screen.
        noDataView.findViewById(R.id.subText).setVisibility(View.GONE);

        // The fragment instance outlives its view, so this clears folders left from an earlier
        // view before a new adapter is bound to the list.
        folders.clear();
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.NoData);
        adapter = new MyPlaylistAdapter(folders, platform, "null");
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.uprecycler_view);
        recyclerView.setAdapter(adapter);

        Drawable mDivider = getResources().getDrawable(R.drawable.line);

        // Same divider inset as the local list: scale density × 13.5, truncated to int.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mDivider, false, false, true, (int) ((double) SUIDefine.getInstance().getScaleDensity()
                * (double) 13.5));

        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setNestedScrollingEnabled(false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (SUserModel.isKKBOXLogin()) {
            // Rows from an earlier resume are dropped and the adapter notified before the new
            // fetch fills the list again.
            folders.clear();
            adapter.notifyDataSetChanged();
            loadKkboxPlaylists();
            noDataLayout.setVisibility(View.GONE);


        } else {
            // When not logged in, the divider view line2 is hidden, the no-data layout is shown,
            // and the list is emptied.
            rootView.findViewById(R.id.line2).setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            folders.clear();
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sync:
                break;
        }
    }

    /**
     * 取得歌單
     */
    public final void loadKkboxPlaylists() {
        // `SpotifyImportCallback` goes to `getPlaylistImport` and `KKBOXFetchCallback` goes to
        // `fetch`; both hold this fragment.
        SSpotify.getPlaylistImport(new SpotifyImportCallback(this)).fetch(new KKBOXFetchCallback(this));
    }


}
