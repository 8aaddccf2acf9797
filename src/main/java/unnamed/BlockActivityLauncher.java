/*
 * Opens BlockActivity from the version-check service when run.
 */
package unnamed;

import android.content.Intent;

import com.dalranix.audioplayer.controller.setting.BlockActivity;
import com.dalranix.audioplayer.controller.setting.VersionCheckService;

public class BlockActivityLauncher implements Runnable {

    public final VersionCheckService service;

    public BlockActivityLauncher(VersionCheckService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent intent = new Intent(service,BlockActivity.class);
        // A service is not an activity context, so Android requires a new task for this launch or
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }

}
