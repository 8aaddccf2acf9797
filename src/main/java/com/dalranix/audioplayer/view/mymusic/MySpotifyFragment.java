/*
 * Shows the user's Spotify playlists in a list, with a sync button and a login prompt.
 * onCreateView builds the view and an adapter that shares this fragment's folders list; the
 * callbacks reach that list, the adapter and the views through the static getters. On each resume,
 * if a Spotify session exists, the list is emptied and refetched through the import and fetch
 * callbacks; otherwise the login prompt is shown instead. The sync button either refetches or
 * starts a Spotify login.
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
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.MySpotifyFetchCallback;
import unnamed.PlaylistImportCallback;

public class MySpotifyFragment extends Fragment implements View.OnClickListener {

    /**
     * The adapter holds this same list, so clearing it and calling notifyDataSetChanged updates
     * the screen.
     */
    public final List<SFolder> folders = new ArrayList<>();
    public RelativeLayout noDataView = null;
    public MyPlaylistAdapter playlistAdapter = null;

    public View rootView = null;
    public TMusicPlatform platform = TMusicPlatform.SPOTIFY;
    public View noDataLayout = null;

    /**
     * 供外部 callback 存取的欄位
     */
    public static View getRootView(MySpotifyFragment fragment) {
        return fragment.rootView;
    }

    public static View getNoDataLayout(MySpotifyFragment fragment) {
        return fragment.noDataLayout;
    }

    public static List<SFolder> getFolders(MySpotifyFragment fragment) {
        return fragment.folders;
    }

    public static MyPlaylistAdapter getPlaylistAdapter(MySpotifyFragment fragment) {
        return fragment.playlistAdapter;
    }

    public static TMusicPlatform getPlatform(MySpotifyFragment fragment) {
        return fragment.platform;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_my_spotify, container, false);

        //Button 設定
        Button button = (Button) rootView.findViewById(R.id.btn_sync);
        button.setOnClickListener(this);

        SUIDefine.getInstance(this.getContext()).selfAdjustAllView(rootView.findViewById(R.id.my_spotify_root));

        noDataLayout = rootView.findViewById(R.id.spotifylist_noData);

        /**
         * 首次musiclist畫面
         * */
        View view = noDataLayout;
        // Hides the empty-state subtitle before any data arrives.
        view.findViewById(R.id.subText).setVisibility(View.GONE);

        folders.clear();
        //同步BUtton
        noDataView = (RelativeLayout) rootView.findViewById(R.id.NoData);

        //recycler view
        playlistAdapter = new MyPlaylistAdapter(folders, platform, "null");
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.uprecycler_view);
        recyclerView.setAdapter(playlistAdapter);

        Drawable dividerDrawable = getResources().getDrawable(R.drawable.line);
        // The divider inset is 13.5 scaled by the screen's scale density, for example 27 pixels at
        // a density of 2.0.
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable, false, false, true, (int) (13.5 * SUIDefine.getInstance().getScaleDensity())));

        Context ctx = MySpotifyFragment.this.getContext();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        // Lets the list scroll together with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        // The list is rebuilt on every resume, so returning from another screen shows fresh
        // playlists.
        if (SUserModel.isSpotifyLogin()) {

            folders.clear();
            // Notifies right after clearing, so no row points at a folder that is gone while the
            // fetch runs.
            playlistAdapter.notifyDataSetChanged();
            this.fetchPlaylists();
            noDataView.setVisibility(View.GONE);

        } else {

            // Logged out: hides the divider line and the empty-data layout and shows the login
            // prompt.
            rootView.findViewById(R.id.line2).setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            folders.clear();
            // The logged-out path clears and notifies at once. The logged-in path also notifies
            // right after clearing, before fetching.
            playlistAdapter.notifyDataSetChanged();

        }
    }

    /**
     * From Api Data Fetch to layout
     */
    public final void fetchPlaylists() {
        //Spotify Playlist 同步Button
        SSpotify.getPlaylistImport(new PlaylistImportCallback(this)).fetch(new MySpotifyFetchCallback(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_sync:
                this.syncPlaylists();
                break;
        }
    }

    /**
     * With no session, starts a Spotify login with request code 1007; when the fragment resumes
     * afterwards, onResume fetches if the login took effect.
     */
    public final void syncPlaylists() {

        if (SUserModel.isSpotifyLogin())
            this.fetchPlaylists();
        else
            SUser.loginSpotify(this.getActivity(), 1007);
    }

}
