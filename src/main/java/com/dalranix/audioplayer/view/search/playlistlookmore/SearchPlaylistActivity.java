/*
 * Lists playlist folders found for a keyword and lets the user open one. startActivity and
 * startActivityForResult pack a Parameter as JSON into the intent; onCreate reads it back, picks
 * an IPlaylistSearch by platform, shows a progress overlay and starts the first fetch, whose
 * callback receives the adapter. preferMoreData asks the same search for the next page through the
 * same callback. Tapping a folder opens FolderBrowserActivity under request code 2456, and a
 * keyword returned from there is passed on as this activity's own result before it finishes.
 */
package com.dalranix.audioplayer.view.search.playlistlookmore;

import android.app.Activity;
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
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchPlaylistActivityFolderFetchCallback;
import unnamed.PlaylistLoadMoreListener;

public class SearchPlaylistActivity extends BaseActivity implements
        ListCallBack,
        View.OnClickListener,
        FolderAdapter.ItemClickListener
{
    /**
     * Travels as JSON under ARG_PARAMETER_JSON; platform and spotifyListType are raw ints turned
     * into enums by identify in onCreate.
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

    /**
     * Sent back as JSON under "ARG_RESULT_JSON" when a keyword returns from the folder browser.
     */
    public static class Result
    {
        public String searchNewKeyword;
    }

    private static final String ARG_PARAMETER_JSON = "ARG_PARAMETER_JSON";

    public IPlaylistSearch playlistSearch = null;
    /**
     * Created once in onCreate and reused for every page, so all pages are delivered to the same
     * callback and adapter.
     */
    public IFetchCallback<List<SFolder>> fetchCallback = null;
    /**
     * Shared with the adapter and exposed through getFolders; onItemClick indexes it by the
     * clicked position.
     */
    public List<SFolder> folders = new ArrayList<>();
    public View processView = null;
    public RelativeLayout rootLayout = null;

    public Parameter parameter;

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

    /**
     * Serializes parameter with Gson so loadParameter can rebuild it; this form expects no result.
     */
    public static void startActivity(Context context, Parameter parameter)
    {
        Intent intent = new Intent(context, SearchPlaylistActivity.class);
        Gson gson = new Gson();
        intent.putExtra(ARG_PARAMETER_JSON, gson.toJson(parameter));
        context.startActivity(intent);
    }

    /**
     * Starting from the fragment routes the result to that fragment's onActivityResult under
     * requestCode.
     */
    public static void startActivityForResult(Fragment fragment, Parameter parameter, int requestCode)
    {
        Intent intent = new Intent(fragment.getContext(), SearchPlaylistActivity.class);
        Gson gson = new Gson();
        intent.putExtra(ARG_PARAMETER_JSON, gson.toJson(parameter));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Falls back to an empty Parameter when the extra is missing or unparseable, so onCreate can
     * read its fields without null checks; keyword and title may then be null.
     */
    public final void loadParameter()
    {
        String json = getIntent().getStringExtra(ARG_PARAMETER_JSON);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 2456 is the request code used by onItemClick. resultCode is not checked; only a
        // parseable result closes this activity, so any other return keeps it open.
        if (requestCode == 2456)
        {
            FolderBrowserActivity.Result result = FolderBrowserActivity.handleActivityResult(data);
            if (result != null)
            {
                // The keyword is copied into this class's Result so the caller can read it with
                // SearchPlaylistActivity.handleActivityResult.
                Result resultObj = new Result();
                resultObj.searchNewKeyword = result.searchNewKeyWord;
                Intent intent = new Intent();
                intent.putExtra("ARG_RESULT_JSON", new Gson().toJson(resultObj));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Logs the tag derived from gaTag before leaving; the toolbar back button also comes
        // through here.
        GA.getInstance().vLog(GA.vToolsAddCount(parameter.gaTag));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.blue_back_btn)
        {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_search_playlist);

        // Must run before the platform switch and the title below, which read parameter.
        loadParameter();
        processView = LayoutInflater.from(this).inflate(R.layout.process_layout, null, false);
        processView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        rootLayout = (RelativeLayout) findViewById(R.id.PlaylistLookMoreActivity_root);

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

        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(parameter.title);

        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.blue_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        FolderWithIconAdapter adapter = new FolderWithIconAdapter(folders, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.lookmore_activity_recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(RecyclerViewUtils.obtainDefaultItemDecoration(this));
        recyclerView.addOnScrollListener(new PlaylistLoadMoreListener(this));

        // The overlay covers the list until the fetch callback, which reaches it through
        // getRootLayout and getProcessView, takes it down.
        rootLayout.addView(processView);

        fetchCallback = new SearchPlaylistActivityFolderFetchCallback(this, adapter);
        // Only the first page passes the keyword; later pages come from preferMoreData, which
        // calls fetch without it.
        playlistSearch.fetch(parameter.keyword, fetchCallback);

        SUIDefine.getInstance(this).selfAdjustAllView(rootLayout);
        SUIDefine.getInstance(this).selfAdjustAllView(processView);
    }

    @Override
    public void onItemClick(int position)
    {
        // The derived tag is both logged and handed on as the child's gaTag.
        String vTag = GA.vToolsAddCount(parameter.gaTag);
        GA.getInstance().vLog(vTag);

        SFolder folder = folders.get(position);
        // This local shadows the field, hence this.parameter when copying the target folder.
        FolderBrowserActivity.Parameter parameter = new FolderBrowserActivity.Parameter();
        parameter.folderJson = folder.serializeFolder();
        parameter.gaTag = vTag;
        parameter.targetFolderJson = this.parameter.targeFolderJson;

        FolderBrowserActivity.startActivityForResult(this, parameter, 2456);
    }

    @Override
    public void preferMoreData()
    {
        // Reuses the stored callback so further pages reach the same folders list and adapter.
        playlistSearch.fetch(fetchCallback);
    }

    // Accessors used by the fetch callback
    public static List getFolders(SearchPlaylistActivity activity) {
        return activity.folders;
    }

    public static RelativeLayout getRootLayout(SearchPlaylistActivity activity) {
        return activity.rootLayout;
    }

    public static View getProcessView(SearchPlaylistActivity activity) {
        return activity.processView;
    }
}
