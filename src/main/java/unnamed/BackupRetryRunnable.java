/*
 * Polls after the service unbinds. While it is unbound and under 10 s have passed since unbind,
 * the runnable re-posts itself 10 s later; once 10 s have passed it calls checkStop. A bound
 * service ends the loop.
 */
package unnamed;

import android.os.Handler;

import com.dalranix.audioplayer.api.backup.SBackupService;

public class BackupRetryRunnable implements Runnable {
    public final SBackupService service;
    public final Handler backupServiceHandler;

    public BackupRetryRunnable(SBackupService sBackupService, Handler handler) {
        this.service = sBackupService;
        this.backupServiceHandler = handler;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis() - SBackupService.getUnbindTime(this.service);
        if (!SBackupService.isServiceBound(this.service)) {
            // Example: unbound 4000 ms ago, it reposts; the next run, near 14000 ms, calls
            // checkStop.
            if (currentTimeMillis < 10000) {
                this.backupServiceHandler.postDelayed(this, 10000);
            } else {
                SBackupService.checkStop(this.service);
            }
        }
    }
}
