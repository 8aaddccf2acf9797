package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.view.editblemusiclist.FolderFragment;

/**
 * Reloads the fragment's folder data when a DATA_CHANGE_MY_MUSIC broadcast arrives. Any other
 * action is ignored.
 */
public class FolderFragmentMyMusicChangeReceiver extends BroadcastReceiver {
    public final FolderFragment fragment;
    public FolderFragmentMyMusicChangeReceiver(FolderFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Exceptions are wrapped and logged, so a failed reload does not escape onReceive.
        try {
            String action = intent.getAction();

            if ("DATA_CHANGE_MY_MUSIC".equals(action)) {
                FolderFragment.loadFolderData(fragment);
            }
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("My music lsit fragment exception onReceive", e));
        }
    }
}
