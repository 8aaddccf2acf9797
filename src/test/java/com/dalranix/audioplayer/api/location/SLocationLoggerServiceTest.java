package com.dalranix.audioplayer.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TBigDataAttribute;
import com.dalranix.audioplayer.model.entities.BigDataEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class SLocationLoggerServiceTest {
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        try (SDbController db = new SDbController(app)) {
            db.init();
            db.deleteBigDataAll();
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The 20-minute alarm that SCaltazo.init set, fired as Android fires it: the service it starts. */
    private Intent alarmIntent() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.getIntervalMs() == 20 * 60 * 1000L) {
                alarms.fireAlarm(alarm);
            }
        }
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(SLocationLoggerService.class.getName())) {
                return started;
            }
        }
        throw new AssertionError("no location logger alarm");
    }

    // J44: every 20 minutes one location fix is taken and logged as the user's big-data position
    @Test
    public void aFixIsLoggedAsTheUsersPosition() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(SLocationLoggerService.class, alarmIntent()).create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.04);
        fix.setLongitude(121.56);
        fix.setTime(1700000000000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        List<BigDataEntity> rows = SBigDataLog.queryItem(TBigDataAttribute.POSITIONS);
        assertEquals(1, rows.size());
        JsonObject row = new JsonParser().parse(rows.get(0).getContent()).getAsJsonObject();
        assertEquals(SUserModel.getUser().getUuid(), row.get("uuid").getAsString());
        JsonObject position = row.getAsJsonArray("positions").get(0).getAsJsonObject();
        assertEquals(1700000000000L, position.get("timestamp").getAsLong());
        assertEquals(25.04, position.getAsJsonArray("latlng").get(0).getAsDouble(), 0);
        assertEquals(121.56, position.getAsJsonArray("latlng").get(1).getAsDouble(), 0);
    }

    // Without the location permission no fix is asked for and the service stops at once
    @Test
    public void withoutPermissionNothingIsLogged() {
        SLocationLoggerService service = Robolectric.buildService(SLocationLoggerService.class, alarmIntent())
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertTrue(SBigDataLog.queryItem(TBigDataAttribute.POSITIONS).isEmpty());
    }
}
