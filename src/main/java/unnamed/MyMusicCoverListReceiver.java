/*
 * Broadcast receiver that keeps a cover list fragment in step with three intent actions.
 * ACTION_AUTO_SCROLL scrolls to each track whose source id matches the ARG_SOURCE_ID extra.
 * DATA_CHANGE_MY_MUSIC resets the fragment's scroll state. DATA_DELETE_MY_MUSIC removes every
 * matching track, notifying the adapter and refreshing the header after each removal. Any
 * exception thrown while handling the intent is caught and dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicCoverListFragment;

public class MyMusicCoverListReceiver extends BroadcastReceiver {

    public final MyMusicCoverListFragment fragment;

    public MyMusicCoverListReceiver(final MyMusicCoverListFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String sourceId;
            int i;
            // getAction() is dereferenced directly here, so a broadcast with no action throws at
            // this line and the catch drops it.
            if (intent.getAction().equals("ACTION_AUTO_SCROLL")) {
                sourceId = intent.getStringExtra("ARG_SOURCE_ID");
                // Every match triggers a scroll, so if source ids repeat, the last match decides
                // where the list ends up. Data indexes go through getViewIndexByDataIndex before
                // the scroll.
                for (i = 0; i < MyMusicCoverListFragment.getTracks(this.fragment).size(); i++) {
                    if (((STrack) MyMusicCoverListFragment.getTracks(this.fragment).get(i)).m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)) {
                        fragment.autoScrollToPosition(MyMusicCoverListFragment.getAdapter(this.fragment).getViewIndexByDataIndex(i));
                    }
                }
            } else if ("DATA_CHANGE_MY_MUSIC".equals(intent.getAction())) {
                MyMusicCoverListFragment.resetScrollState(this.fragment);
            }
            // This is a separate if rather than part of the else-if chain, but an intent carries
            // one action, so at most one of these branches does work.
            if ("DATA_DELETE_MY_MUSIC".equals(intent.getAction())) {
                sourceId = intent.getStringExtra("ARG_SOURCE_ID");
                for (i = 0; i < MyMusicCoverListFragment.getTracks(this.fragment).size(); i++) {
                    if (((STrack) MyMusicCoverListFragment.getTracks(this.fragment).get(i)).m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)) {
                        MyMusicCoverListFragment.getTracks(this.fragment).remove(i);
                        MyMusicCoverListFragment.getAdapter(this.fragment).notifyItemRemoved(MyMusicCoverListFragment.getAdapter(this.fragment).getViewIndexByDataIndex(i));
                        MyMusicCoverListFragment.refreshHeader(fragment);
                        // Stepping i back after remove(i) makes the next pass check the same index
                        // again, which now holds the following track. For example, with matches at
                        // indexes 2 and 3, removing 2 shifts the second match into 2, and it is
                        // removed on the next pass.
                        i--;
                    }
                }
                // Runs once per delete broadcast, even when no track matched.
                MyMusicCoverListFragment.getAdapter(fragment).notifyUpdateIndicate();
            }
        } catch (Exception e) {
        }
    }
}
