/*
 * Full-screen track list for one folder path, opened through launch with the path and a tag in the
 * intent. onCreate opens the database controller, loads the tracks, and wires a highlight-only
 * adapter, drag-to-swap reordering, a divider and a vertical layout. If no path arrives, it falls
 * back to the all-songs folder. The swap callback reorders the same list object that was handed to
 * the adapter. Tapping a row plays that track within the path, and track changes reported by the
 * base activity are passed on to the adapter.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torremex.util.view.DragToSwap;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackListActivity extends BaseActivity implements TrackListAdapter.OnItemClickListener {

    private static final String ARG_PATH = "ARG_PATH";
    private static final String ARG_GA_TAG = "ARG_GA_TAG";

    public static void launch(Activity activity, String path, String gaTag) {
        Intent intent = new Intent(activity, TrackListActivity.class);
        intent.putExtra(ARG_GA_TAG, gaTag);
        intent.putExtra(ARG_PATH, path);
        activity.startActivity(intent);
    }

    public TrackListAdapter adapter;
    public SDbController dbController;
    public String path;
    public List<STrack> tracks;

    /**
     * Drag reordering that ignores any move touching the header slot at 0 or the footer's last
     * slot, and saves the new order when the drag ends.
     */
    private class TrackSwapCallback extends DragToSwap {
        @Override
        public void onSwap(int indexFrom, int indexTo) {
            if (adapter.hasHeaderView() && (indexFrom == 0 || indexTo == 0)) {
                return;
            }

            // For example, with 10 items and a footer, any drag to or from index 9 is ignored.
            if (adapter.hasFooterView() && (adapter.getItemCount() - 1 == indexTo || adapter.getItemCount() - 1 == indexFrom)) {
                return;
            }
            // Swaps the backing list before notifying, so the moved row matches the data at both
            // positions.
            Collections.swap(tracks, indexFrom, indexTo);
            adapter.notifyItemMoved(indexFrom, indexTo);
        }

        @Override
        public void onSwapFinish() {
            // Refreshes the playing indicator after positions have changed.
            adapter.notifyUpdateIndicate();
            List<PlaylistEntity> playlists = new ArrayList<>();
            // Inserting each entity at index 0 builds the playlist entities in the reverse of the
            // displayed order before they are committed.
            for (STrack track : tracks) {
                playlists.add(0, track.m_trackEntity.m_playlistEntity);
            }
            SLocal.commitTrackSortingPlaylist(playlists);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbController = new SDbController(this);
        dbController.init();

        path = null;
        // The empty catch leaves path null if reading the extra throws, so the fallback below also
        // covers that case.
        try {
            path = getIntent().getStringExtra(ARG_PATH);
        } catch (Exception e) {
        }

        if (path == null) {
            // The fallback path is "/" followed by the all-songs folder id, and a short toast
            // announces it.
            path = "/" + dbController.getAllSongFolder().getId();
            Toast.makeText(this, "path not available!,using default path", Toast.LENGTH_SHORT).show();
        }


        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.setContentView(recyclerView);


        tracks = SAPI.getTracksByFolderPath(path);
        // The adapter receives "" as its tag.
        adapter = new HighlightOnlyTrackListAdapter(this, tracks, "");
        recyclerView.setAdapter(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new TrackSwapCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.line), false, false, true,
                SUIDefine.getInstance().getLayoutWidth(44)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while closing the controller are ignored during teardown.
        try {
            dbController.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position is used directly as the track index. The track's source id is passed,
        // together with the folder path, to start playback.
        String key = tracks.get(position).m_trackEntity.m_musicEntity.getSourceId();
        playMusicByMediaId(path, key);
    }

    @Override
    public void onOptionClick(int position) {
        tracks.get(position).m_trackEntity.m_musicEntity.getSourceId();

    }

    @Override
    public void onTrackChanged(STrack stack) {
        super.onTrackChanged(stack);
        // Passes the new track's source id to the adapter's onPlayingTrackChange.
        adapter.onPlayingTrackChange(stack.m_trackEntity.m_musicEntity.getSourceId());
    }
}
