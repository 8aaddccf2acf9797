/*
 * Dialog OK handler for BlockActivity: it opens a fixed login web page in the browser, broadcasts
 * the notification-delete action, then closes the app's screens.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalranix.audioplayer.controller.setting.BlockActivity;

public class BlockOkClickListener implements DialogInterface.OnClickListener {
    public final BlockActivity activity;

    public BlockOkClickListener(BlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://portal.example/eas/Login.aspx"));
        this.activity.startActivity(browserIntent);
        this.activity.sendBroadcast(new Intent("com.dalranix.audioplayer.ACTION_NOTIFICATION_DELETE"));
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity, so the app leaves the screen while the browser stays open.
        this.activity.finishAffinity();
    }
}
