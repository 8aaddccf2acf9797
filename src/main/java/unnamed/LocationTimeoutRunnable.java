/*
 * Timeout action for a single location update: it cancels the updater, then reports failure to the
 * updater's listener.
 */
package unnamed;

import com.dalranix.audioplayer.util.SSingleLocationUpdater;

public class LocationTimeoutRunnable implements Runnable {
    public final SSingleLocationUpdater updater;

    public LocationTimeoutRunnable(SSingleLocationUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        this.updater.cancel();
        SSingleLocationUpdater.getListener(this.updater).onFailed();
    }
}
