package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.dalranix.audioplayer.util.SSingleLocationUpdater;

/**
 * Takes the single location fix the updater asked for, stops its request and reports the fix; a
 * broadcast without a fix counts as a failure.
 */
public class LocationReceiver extends BroadcastReceiver {
    public final SSingleLocationUpdater updater;

    public LocationReceiver(SSingleLocationUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        SSingleLocationUpdater.setLocation(updater, location);
        SSingleLocationUpdater.cancelUpdates(updater);
        if (location != null) {
            SSingleLocationUpdater.getListener(updater).onLocationChanged(SSingleLocationUpdater.getLocation(updater));
        } else {
            SSingleLocationUpdater.getListener(updater).onFailed();
        }
    }
}
