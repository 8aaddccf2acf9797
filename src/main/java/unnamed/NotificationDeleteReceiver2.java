package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.BaseActivity;

/**
 * The player notification was closed (the service stops itself): the screen lets go of the player
 * and the service.
 */
public class NotificationDeleteReceiver2 extends BroadcastReceiver {
    public final BaseActivity activity;

    public NotificationDeleteReceiver2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.detachPlayerAndService();
    }
}
