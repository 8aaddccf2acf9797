/*
 * Lists local albums, artists or genres as folders and opens one folder's track list when a row is
 * tapped. The category comes from the integer "type" argument that initFragment stores.
 * onCreateView builds the list and an adapter over the folders list, then onViewCreated calls
 * loadData, whose search reports back through LocalCategoryFolderFetchCallback. While the fragment
 * is resumed, a local broadcast receiver for "DATA_CHANGE_MY_MUSIC" is registered, and onPause
 * unregisters it. Tapping a folder pushes a MyMusicCoverListFragment onto the back stack with the
 * folder serialized into its arguments. The edit button, shown only for albums and artists, pushes
 * a FolderEditFragment.
 */
package com.dalranix.audioplayer.view.editblemusiclist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.local.SLocalFolder;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.refactorviews.FolderOnlyTitleAdapter;
import com.dalranix.audioplayer.view.refactorviews.FolderWithIconAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderFragmentMyMusicChangeReceiver;
import unnamed.LocalCategoryFolderFetchCallback;

public class FolderFragment extends Fragment implements FolderAdapter.ItemClickListener, View.OnClickListener {
    public MyMusicType musicType;
    public FolderAdapter adapter;
    /**
     * Given to the adapter in createAdapter and indexed directly by onItemClick. The row at a
     * tapped position is read from this list by that same index.
     */
    public List<SFolder> folders = new ArrayList<>();
    /**
     * A new instance is made on every onResume and unregistered in onPause, so each registration
     * pairs with one resume/pause cycle.
     */
    public BroadcastReceiver receiver = null;
    /**
     * Set in onAttach and used for back navigation and for the edit fragment's transaction.
     */
    public BaseActivity activity = null;

    /**
     * Packs the MusicOBJ fields into the argument keys this class reads back: "title" for the
     * toolbar, "type" for musicType, and "GA" as the analytics code used on item clicks.
     */
    public static Fragment initFragment(EditbleMusicListActivityPresenter.MusicOBJ musicOBJ) {
        Bundle bundle = new Bundle();
        bundle.putString("title", musicOBJ.a);
        bundle.putInt("type", musicOBJ.b.getValue());
        bundle.putInt("WhatThisPagerIs", musicOBJ.c);
        bundle.putString("GA", musicOBJ.d);
        Fragment fragment = new FolderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity fails here with a ClassCastException that carries the
        // context's text, rather than failing later at some use of activity.
        try {
            activity = (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type argument falls back to -254, which MyMusicType.identify maps to NON. NON
        // matches no case in loadData, so nothing is fetched.
        musicType = MyMusicType.identify(getArguments().getInt("type", -254));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_folder, container, false);

        RelativeLayout backBtn = (RelativeLayout) v.findViewById(R.id.blue_back_btn);
        // Only albums and artists get the edit button, which is why onClick's edit branch handles
        // just those two types.
        if (musicType == MyMusicType.ALBUM || musicType == MyMusicType.ARTIST) {
            v.findViewById(R.id.edit_btn).setVisibility(View.VISIBLE);
            v.findViewById(R.id.edit_btn).setOnClickListener(this);
        }
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        initRecyclerView(v);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(v);
        return v;
    }

    public final void initRecyclerView(View root) {
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.folderFragment_list);
        ((TextView) root.findViewById(R.id.toolbar_title)).setText(getArguments().getString("title", ""));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainDefaultItemDecoration(getContext()));

        // The empty view is inflated with the list as parent only for its layout parameters and is
        // not attached. It reaches the list through setEmptyView.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_my_music, recyclerView, false);
        SUIDefine.getInstance().selfAdjustAllView(emptyView);
        adapter = createAdapter();
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

    }

    /**
     * ALBUM rows use the icon adapter. Every other type, including ALL_MUSIC and NON, falls
     * through to the title-only adapter. Both adapters get the shared folders list and this
     * fragment as click listener.
     */
    public final FolderAdapter createAdapter() {
        switch (musicType) {
            case ALBUM:
                return new FolderWithIconAdapter(folders, this);
            case ARTIST:
            case GENRE:
                return new FolderOnlyTitleAdapter(folders, this);
            default:
                return new FolderOnlyTitleAdapter(folders, this);
        }
    }

    /**
     * Runs from onViewCreated and from loadFolderData, after initRecyclerView has assigned
     * adapter. ALL_MUSIC and NON hit the default branch, start no fetch, and leave folders
     * unchanged.
     */
    public final void loadData() {
        switch (musicType) {
            case ALBUM:
                fetchFolders(SLocal.getAlbums());
                break;
            case ARTIST:
                fetchFolders(SLocal.getArtists());
                break;
            case GENRE:
                fetchFolders(SLocal.getGenres());
                break;
            default:
                break;
        }
    }

    public final void fetchFolders(IPlaylistSearch find) {
        // Results come back through LocalCategoryFolderFetchCallback, which holds this fragment.
        find.fetch("", new LocalCategoryFolderFetchCallback(this));
    }

    @Override
    public void onItemClick(int position) {
        // The argument code is only the fallback. For genres it is always replaced by
        // getGaCodeForPosition, which returns an empty string for positions outside 1 to 7.
        String gaCode = getArguments().getString("GA", "null");
        if (musicType == MyMusicType.GENRE) gaCode = getGaCodeForPosition(position);
        Bundle bundle = new Bundle();
        // The position is used as a direct index into folders, with no header offset applied.
        SFolder folder = folders.get(position);
        bundle.putString("title", folder.folderEntity.getTitle());
        bundle.putString("word", folder.folderEntity.getCreator());
        bundle.putString("url", folder.folderEntity.getArtUrl());
        // Only genres pass a cover drawable id, and the cast assumes genre folders are
        // SLocalFolder. MyMusicCoverListFragment reads "id" as its placeholder for GENRE and uses
        // its own default for other types.
        if (musicType == MyMusicType.GENRE)
            bundle.putInt("id", ((SLocalFolder) folder).getmCoverRes());
        // The receiving fragment rebuilds the folder from this string with SAPI.deserializeSFolder
        // and browses it.
        bundle.putString("ARG_FOLDER_STRING", folder.serializeFolder());
        bundle.putInt("type", musicType.getValue());
        bundle.putString("GA", gaCode);
        MyMusicCoverListFragment fragment = new MyMusicCoverListFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = ((BaseActivity) getContext()).
                getSupportFragmentManager().beginTransaction();
        // Using add rather than replace keeps this list in the container under the new fragment.
        // The back-stack entry lets the new fragment's back button pop back to this list.
        transaction.add(R.id.fragment_layout, fragment);
        transaction.addToBackStack(null).commit();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // receiver is null only if onResume never ran. It is not cleared here, and the next
        // onResume replaces it.
        if (receiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("DATA_CHANGE_MY_MUSIC");
        receiver = new FolderFragmentMyMusicChangeReceiver(this);
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(receiver, filter);
    }

    // Logs and returns the analytics code of the genre at the given position
    public final String getGaCodeForPosition(int position) {
        // Example: position 3 logs and returns E50-44, while position 0 or 8 skips logging and
        // returns this empty string.
        String code = "";
        switch (position) {
            case 1:
                code = "E50-42";
                GA.getInstance().vLog(code);
                break;
            case 2:
                code = "E50-43";
                GA.getInstance().vLog(code);
                break;
            case 3:
                code = "E50-44";
                GA.getInstance().vLog(code);
                break;
            case 4:
                code = "E50-45";
                GA.getInstance().vLog(code);
                break;
            case 5:
                code = "E50-46";
                GA.getInstance().vLog(code);
                break;
            case 6:
                code = "E50-47";
                GA.getInstance().vLog(code);
                break;
            case 7:
                code = "E50-48";
                GA.getInstance().vLog(code);
                break;
            default:
                break;
        }
        return code;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.blue_back_btn:
                // Back goes through the activity's own back handling instead of popping the stack
                // here.
                activity.onBackPressed();
                break;
            case R.id.edit_btn:
                bundle = new Bundle();
                // Only ALBUM and ARTIST reach this branch, because the edit button is shown for no
                // other type. Each passes its own string resource as the "text" argument.
                if (musicType == MyMusicType.ALBUM) {
                    bundle.putString("text", getString(R.string.my_music_album));
                } else if (musicType == MyMusicType.ARTIST) {
                    bundle.putString("text", getString(R.string.my_music_artist));
                }
                fragment = new FolderEditFragment();
                fragment.setArguments(bundle);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_layout, fragment);
                transaction.addToBackStack(null).commit();
                break;
            default:
                break;
        }
    }

    // Accessor used by the broadcast receiver
    public static void loadFolderData(FolderFragment fragment) {
        fragment.loadData();
    }
}
