package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.sharemusic.SShareMusicActivity;

/**
 * Scrolls the shared music list when an auto-scroll broadcast arrives.
 */
public class ScrollReceiver extends BroadcastReceiver {

    public final SShareMusicActivity activity;

    public ScrollReceiver(SShareMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context,Intent intent) {
        if (intent.getAction().equals("ACTION_AUTO_SCROLL")) {
            //Scroll to the song named by the broadcast
            SShareMusicActivity.getAdapter(activity).scrollToSourceId(intent.getStringExtra("ARG_SOURCE_ID"));
        }
    }

}
