/*
 * Lists playlist folders found for a keyword inside a fragment and opens a chosen one in place.
 * onCreateView reads a JSON Parameter from the "save" argument, picks an IPlaylistSearch by
 * platform, shows a progress overlay and fetches the first page; preferMoreData fetches later
 * pages through the same callback. Tapping a folder serializes it into a
 * FolderBrowserFragment.Parameter and adds a FolderBrowserFragment on top, on the back stack,
 * while the back button pops the stack.
 */
package com.dalranix.audioplayer.view.search.playlistlookmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.google.gson.Gson;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.ListCallBack;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.refactorviews.FolderWithIconAdapter;
import com.dalranix.audioplayer.view.refactorviews.RecyclerViewUtils;
import com.dalranix.audioplayer.view.search.SpotifyPlaylistType;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchPlaylistFragmentFolderFetchCallback;
import unnamed.SearchPlaylistLoadMoreListener;

public class SearchPlaylistFragment extends Fragment implements
        ListCallBack,
        View.OnClickListener,
        FolderAdapter.ItemClickListener
{
    /**
     * Read as JSON from the "save" argument; platform and spotifyListType are ints converted by
     * identify.
     */
    public static class Parameter
    {
        public String keyword;
        public int platform;//search platform
        public int spotifyListType;//search playlist type, only spotify platform need, others doesnt care.
        public String title;
        public String gaTag;
        public String targeFolderJson;
    }

    public static class Result
    {
        public String searchNewKeyword;
    }

    public IPlaylistSearch playlistSearch = null;
    public IFetchCallback<List<SFolder>> fetchCallback = null;
    public List<SFolder> folders = new ArrayList<>();
    public View processView = null;
    public RelativeLayout rootLayout = null;

    public Parameter parameter;
    public View rootView;

    /**
     * Parses the "ARG_RESULT_JSON" extra; a null Intent, a missing extra or malformed JSON all
     * give null because any exception is swallowed.
     */
    @Nullable
    public static Result handleActivityResult(Intent data)
    {
        try
        {
            String resultJson = data.getStringExtra("ARG_RESULT_JSON");
            return new Gson().fromJson(resultJson, Result.class);
        }
        catch (Exception ignored)
        {
        }
        return null;
    }

    @Override
    public void onClick(View v)
    {
        // Pops the top entry of the activity's back stack; the view's context must be a
        // BaseActivity for the cast.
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
        rootView = inflater.inflate(R.layout.activity_search_playlist, container, false);

        // Must run before the platform switch and the title below, which read parameter.
        loadParameter();
        // Inflated without a parent, so match-parent layout params (-1, -1) are set by hand before
        // it is added to rootLayout.
        processView = inflater.inflate(R.layout.process_layout, null, false);
        processView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        rootLayout = (RelativeLayout) rootView.findViewById(R.id.PlaylistLookMoreActivity_root);

        // The SPOTIFY platform picks its search by playlist type; every other platform is looked
        // up by platform alone.
        if (TMusicPlatform.identify(parameter.platform) == TMusicPlatform.SPOTIFY)
        {
            playlistSearch = SingletonMusicSearch.Instance.getSearch(SpotifyPlaylistType.identify(parameter.spotifyListType));
        }
        else
        {
            playlistSearch = SingletonMusicSearch.Instance.getSpotifyPlaylistSearch(
                    TMusicPlatform.identify(parameter.platform));
        }

        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(parameter.title);

        RelativeLayout backBtn = (RelativeLayout) rootView.findViewById(R.id.blue_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        // The adapter is kept only locally and handed straight to the fetch callback; folders is
        // the list it shows.
        FolderWithIconAdapter adapter = new FolderWithIconAdapter(folders, this);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.lookmore_activity_recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainDefaultItemDecoration(getContext()));
        recyclerView.addOnScrollListener(new SearchPlaylistLoadMoreListener(this));

        // The overlay covers the list until the fetch callback takes it down.
        rootLayout.addView(processView);

        fetchCallback = new SearchPlaylistFragmentFolderFetchCallback(this, adapter);
        // Only the first page passes the keyword; preferMoreData calls fetch without it.
        playlistSearch.fetch(parameter.keyword, fetchCallback);

        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootLayout);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(processView);
        return rootView;
    }

    @Override
    public void onItemClick(int position)
    {
        String vTag = GA.vToolsAddCount(parameter.gaTag);
        GA.getInstance().vLog(vTag);

        SFolder folder = folders.get(position);
        // This local shadows the field, hence this.parameter when copying the target folder.
        FolderBrowserFragment.Parameter parameter = new FolderBrowserFragment.Parameter();
        parameter.folderJson = folder.serializeFolder();
        parameter.gaTag = vTag;
        parameter.targetFolderJson = this.parameter.targeFolderJson;


        Fragment fragment = new FolderBrowserFragment();
        Bundle bundle = new Bundle();
        // Stored under "save", the key FolderBrowserFragment.loadParameter reads.
        bundle.putString("save", new Gson().toJson(parameter));
        fragment.setArguments(bundle);

        BaseActivity baseActivity = (BaseActivity) getContext();
        // add rather than replace keeps this fragment's view underneath, and addToBackStack lets
        // the child's back button pop it off again.
        baseActivity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void preferMoreData()
    {
        // Reuses the stored callback so further pages reach the same folders list and adapter.
        playlistSearch.fetch(fetchCallback);
    }

    public final void loadParameter()
    {
        // getArguments() is called outside the try, so this fragment must be created with an
        // arguments bundle; only parsing errors fall back to an empty Parameter.
        String json = getArguments().getString("save");
        try
        {
            Gson gson = new Gson();
            parameter = gson.fromJson(json, Parameter.class);
        }
        catch (Exception ignored)
        {
        }
        if (parameter == null)
        {
            parameter = new Parameter();
        }
    }

    // Accessors used by the scroll listener and the fetch callback
    public static List getFolders(SearchPlaylistFragment fragment) {
        return fragment.folders;
    }

    public static IPlaylistSearch getPlaylistSearch(SearchPlaylistFragment fragment) {
        return fragment.playlistSearch;
    }

    public static IFetchCallback getFetchCallback(SearchPlaylistFragment fragment) {
        return fragment.fetchCallback;
    }
}
