package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.BaseActivity;

/**
 * The app is closing (the player notification was closed and the service stops itself, or the
 * update prompt's exit): the showing screen and those below it close, as BlockActivity's exit does.
 */
public class BaseActivityNotificationDeleteReceiver extends BroadcastReceiver {
    public final BaseActivity activity;

    public BaseActivityNotificationDeleteReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finishAffinity();
    }
}
