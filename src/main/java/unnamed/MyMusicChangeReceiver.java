/*
 * Broadcast receiver that reloads the fragment's playlists when an intent with action
 * DATA_CHANGE_MY_MUSIC arrives; intents with any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.view.mymusic.MyEditListFragment;

public class MyMusicChangeReceiver extends BroadcastReceiver {

    public final MyEditListFragment fragment;

    public MyMusicChangeReceiver(MyEditListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ("DATA_CHANGE_MY_MUSIC".equals(intent.getAction())) {
                MyEditListFragment.callLoadPlaylists(fragment);
            }
        } catch (Exception e) {
            // A failure during the reload is wrapped and reported to the crash log instead of
            // rethrown, so onReceive itself does not throw.
            Crashlytics.logException(new RuntimeException("My music lsit fragment exception onReceive", e));
        }
    }

}
