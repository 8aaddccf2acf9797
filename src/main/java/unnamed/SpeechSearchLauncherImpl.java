/*
 * Starts speech search directly when audio recording permission is granted; without that
 * permission it hands off to the launcher activity.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.torremex.util.SSystemUtil;
import com.caltazo.obuservicephone.SpeechSearchLauncher;
import com.dalranix.audioplayer.controller.obu.SpeechSearchActivity;
import com.dalranix.audioplayer.controller.obu.SpeechSearchLauncherActivity;

public class SpeechSearchLauncherImpl implements SpeechSearchLauncher {
    public final Context context;

    public SpeechSearchLauncherImpl(Context context) {
        this.context = context;
    }

    @Override
    public void launchSearch() {
        if (SSystemUtil.isPermissionGrated(context, Manifest.permission.RECORD_AUDIO)) {
            Intent intent = new Intent(context, SpeechSearchActivity.class);
            // The context may not be an activity, and Android requires the new task flag to start
            // an activity from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            SpeechSearchLauncherActivity.launch(context);
        }
    }
}
