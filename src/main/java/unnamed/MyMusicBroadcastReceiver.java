/*
 * Keeps the "all music" track list fragment in step with local broadcasts. An auto-scroll action
 * scrolls the list to the track with a given source id. A data-change action reloads the tracks,
 * and a delete action removes every track with the given source id and notifies the adapter. Any
 * Exception thrown while handling is logged to Crashlytics and swallowed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.editblemusiclist.AllMusicTrackListFragment;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;

public class MyMusicBroadcastReceiver extends BroadcastReceiver {
    public final AllMusicTrackListFragment fragment;

    public MyMusicBroadcastReceiver(AllMusicTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            TrackListAdapter adapter = AllMusicTrackListFragment.getAdapter(fragment);
            // Auto-scroll needs the adapter to exist. When it does, the method returns right after
            // the loop, so the later checks never run for this action.
            if (adapter != null && intent.getAction().equals("ACTION_AUTO_SCROLL")) {
                String targetSourceId = intent.getStringExtra("ARG_SOURCE_ID");
                // The loop does not stop at the first match, so if several tracks share the id the
                // list ends up at the last one. Data indexes are turned into view indexes through
                // the adapter before scrolling.
                for (int i = 0; i < AllMusicTrackListFragment.getTracks(fragment).size(); i++) {
                    if (((STrack) AllMusicTrackListFragment.getTracks(fragment).get(i)).m_trackEntity.m_musicEntity
                            .getSourceId().equals(targetSourceId)) {
                        AllMusicTrackListFragment.getRecyclerView(fragment)
                                .scrollToPosition(AllMusicTrackListFragment.getAdapter(fragment).getViewIndexByDataIndex(i));
                    }
                }
                return;
            }
            if ("DATA_CHANGE_MY_MUSIC".equals(intent.getAction())) {
                AllMusicTrackListFragment.reloadTracks(fragment);
            }

            if ("DATA_DELETE_MY_MUSIC".equals(intent.getAction())) {
                String targetSourceId = intent.getStringExtra("ARG_SOURCE_ID");
                for (int i = 0; i < AllMusicTrackListFragment.getTracks(fragment).size(); i++) {
                    if (((STrack) AllMusicTrackListFragment.getTracks(fragment).get(i)).m_trackEntity.m_musicEntity
                            .getSourceId().equals(targetSourceId)) {
                        // After the removal the next track has moved into slot i. Decrementing i
                        // re-checks that slot on the next pass, so adjacent duplicates are all
                        // removed.
                        AllMusicTrackListFragment.getTracks(fragment).remove(i);
                        AllMusicTrackListFragment.getAdapter(fragment)
                                .notifyItemRemoved(AllMusicTrackListFragment.getAdapter(fragment).getViewIndexByDataIndex(i));
                        i--;
                    }
                }
                // notifyUpdateIndicate runs once after the loop, even when nothing matched.
                AllMusicTrackListFragment.getAdapter(fragment).notifyUpdateIndicate();
            }
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("My music lsit fragment exception onReceive", e));
        }
    }
}
