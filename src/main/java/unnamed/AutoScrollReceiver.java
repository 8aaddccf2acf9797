package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;

/**
 * Scrolls the track list to the playing track on ACTION_AUTO_SCROLL.
 */
public class AutoScrollReceiver extends BroadcastReceiver {
    public final FolderBrowserActivity activity;

    public AutoScrollReceiver(FolderBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_AUTO_SCROLL")) {
            activity.autoScrollToPosition(intent.getStringExtra("ARG_SOURCE_ID"));
        }
    }
}
