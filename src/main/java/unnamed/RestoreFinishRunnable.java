package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.backup.SRestoreService;

public class RestoreFinishRunnable implements Runnable {
    public final SRestoreService service;

    public RestoreFinishRunnable(SRestoreService service) {
        this.service = service;
    }

    /**
     * Both restore parts are done: the completion is broadcast and the service stops.
     */
    @Override
    public void run() {
        LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent(SBackup.BROADCAST_ACTION_RESTORE_COMPLETE));
        service.stopSelf();
    }
}
