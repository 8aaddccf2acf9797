package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalranix.audioplayer.controller.setting.BlockActivity;

/**
 * Exit of the update prompt: stops the player, as the confirm button does, and leaves the app.
 */
public class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final BlockActivity activity;

    public ExitAppClickListener(BlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.activity.sendBroadcast(new Intent("com.dalranix.audioplayer.ACTION_NOTIFICATION_DELETE"));
        this.activity.finishAffinity();
    }
}
