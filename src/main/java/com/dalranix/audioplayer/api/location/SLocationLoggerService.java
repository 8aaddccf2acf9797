package com.dalranix.audioplayer.api.location;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBPositionsDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.util.SSingleLocationUpdater;

/**
 * Started every 20 minutes by SCaltazo: takes one location fix and logs it as a big-data position
 * of the user, then stops.
 */
public class SLocationLoggerService extends Service implements SSingleLocationUpdater.ILocationListener {
    public SSingleLocationUpdater updater;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (updater == null) {
            updater = new SSingleLocationUpdater(this, this);
            updater.requestUpdate();
        }
        // Without the location permission no update is requested.
        if (!updater.requesting) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        SUserEntity user = SUserModel.getUser();
        String email = TextUtils.isEmpty(user.getCaltazoEmail()) ? null : user.getCaltazoEmail();
        SBigDataLog.insertPositionsItem(new SDBPositionsDTO(location.getTime(),
                new double[]{location.getLatitude(), location.getLongitude()}, user.getUuid(), email));
        stopSelf();
    }

    @Override
    public void onFailed() {
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
