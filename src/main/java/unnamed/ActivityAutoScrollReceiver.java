package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackActivity;

/**
 * Scrolls the track list to the playing track on ACTION_AUTO_SCROLL; any other action (my music
 * changed) searches local tracks again.
 */
public class ActivityAutoScrollReceiver extends BroadcastReceiver {
    public final SearchTrackActivity activity;

    public ActivityAutoScrollReceiver(SearchTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_AUTO_SCROLL")) {
            activity.autoScrollToPosition(intent.getStringExtra("ARG_SOURCE_ID"));
        } else if (TMusicPlatform.identify(SearchTrackActivity.getParameter(activity).platform) == TMusicPlatform.LOCAL) {
            SearchTrackActivity.getTracks(activity).clear();
            SearchTrackActivity.getTrackSearch(activity).preferFirstData(SearchTrackActivity.getParameter(activity).keyword);
        }
    }
}
