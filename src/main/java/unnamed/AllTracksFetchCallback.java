/*
 * Fills an all-tracks list fragment with a fetched track list, newest first. It reverses the
 * result, replaces the fragment's track list with it and notifies the adapter so the list view
 * redraws.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.editblemusiclist.AllMusicTrackListFragment;

import java.util.Collections;
import java.util.List;

public class AllTracksFetchCallback implements IFetchCallback<List<STrack>> {
    public final AllMusicTrackListFragment fragment;

    public AllTracksFetchCallback(AllMusicTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<STrack> tracks) {
        // An empty result clears the shown list and refreshes the adapter.
        if (tracks.size() == 0) {
            AllMusicTrackListFragment.getTracks(this.fragment).clear();
            AllMusicTrackListFragment.getAdapter(this.fragment).notifyDataSetChanged();
            return;
        }

        // The caller's list is reversed in place before it is copied, so a result of a, b, c is
        // shown as c, b, a and the passed list stays reversed as well.
        Collections.reverse(tracks);
        AllMusicTrackListFragment.getTracks(this.fragment).clear();
        AllMusicTrackListFragment.getTracks(this.fragment).addAll(tracks);
        AllMusicTrackListFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
