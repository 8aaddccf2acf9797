package com.dalranix.audioplayer.api.caltazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBDurationsDTO;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TBigDataAttribute;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.Volley;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BigData;
import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class SCheckPointServiceTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private BigData bigData;
    private Application app;
    private int finished;

    @Before
    public void setUp() throws IOException {
        bigData = standIn.server.service(BigData.class);
        app = RuntimeEnvironment.getApplication();
        try (SDbController db = new SDbController(app)) {
            db.init();
            db.deleteBigDataAll();
        }
        Volley.getInstance(app).getRequestQueue().addRequestFinishedListener(request -> finished++);
    }

    private void logPlay(String songId, long playDuration) {
        SBigDataLog.insertDurationsItem(new SDBDurationsDTO(null, null, System.currentTimeMillis(), songId,
                playDuration, SUserModel.getUser().getUuid(), null));
    }

    /** The next start of that service that the app asked Android for, or null. */
    private Intent started(Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Fires the hourly alarm that SCaltazo.init set and runs the check point it starts. */
    private Intent checkPoint() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.getIntervalMs() == DateUtils.HOUR_IN_MILLIS) {
                alarms.fireAlarm(alarm);
            }
        }
        Robolectric.buildIntentService(SCheckPointService.class, started(SCheckPointService.class))
                .create().handleIntent();
        return started(SCaltazoFeedbackUploadService.class);
    }

    private void upload(Intent started, BooleanSupplier done) throws InterruptedException {
        Robolectric.buildIntentService(SCaltazoFeedbackUploadService.class, started).create().handleIntent();
        standIn.until(done);
    }

    // J44: played tracks and a new list are logged; the day's check point uploads them to the
    // big-data service and drops them from the log
    @Test
    public void theLogIsUploadedOnceADay() throws InterruptedException {
        long start = System.currentTimeMillis();
        logPlay("song-1", 180000);
        logPlay("song-2", 42000);
        SLocal.createPlaylistFolder("Road trip");

        upload(checkPoint(), () -> bigData.reports().size() == 3);

        List<JsonObject> durations = bigData.bulk("durations");
        assertEquals(2, durations.size());
        assertEquals(SUserModel.getUser().getUuid(), durations.get(0).get("uuid").getAsString());
        assertEquals("Road trip", bigData.mylists().get(0).get("title").getAsString());
        assertTrue(bigData.reports().get(0).startsWith("Android"));
        assertTrue(SBigDataLog.queryItem(TBigDataAttribute.DURATIONS).isEmpty());
        assertTrue(SBigDataLog.queryItem(TBigDataAttribute.MYLISTSCREATE).isEmpty());
        assertTrue(SCaltazo.getSetting().getLastUploadBigDataFeedback() >= start);

        // Uploaded after 04:00 today: the check point leaves the log alone until tomorrow
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 4);
        today.set(Calendar.MINUTE, 1);
        SCaltazo.updateBigDataFeedbackLastUploadTime(today.getTimeInMillis());
        logPlay("song-3", 1000);
        assertNull(checkPoint());
        assertEquals(1, SBigDataLog.queryItem(TBigDataAttribute.DURATIONS).size());
    }

    // A failed upload keeps the rows for the next day's upload
    @Test
    public void aFailedUploadKeepsTheRows() throws InterruptedException {
        logPlay("song-1", 180000);
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:1");

        upload(checkPoint(), () -> finished == 1);

        assertEquals(1, SBigDataLog.queryItem(TBigDataAttribute.DURATIONS).size());
    }
}
