package com.dalranix.audioplayer.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SDebug;
import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.controller.dms.SDMSService;
import com.dalranix.audioplayer.model.entities.SettingEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.backup.SBackupFragment;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.login.LogInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindThePlayer() {
        PlayerBinding.bind();
    }

    @Test
    public void theSwitchesStoreTheSettingsShareTheMusicAndBackTheSettingsUp() {
        SUserModel.getUser().setCaltazoToken("token");
        SUserModel.getUser().setCaltazoExpiredTime(System.currentTimeMillis() + 3600000L);
        SUserModel.commitUserObject();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat all = activity.findViewById(R.id.switch_all_music);
        SwitchCompat my = activity.findViewById(R.id.switch_my);
        SwitchCompat recent = activity.findViewById(R.id.switch_recent);
        SwitchCompat autoBackup = activity.findViewById(R.id.switch_auto_backup);

        // "All music" turns the other two on and locks them; a second later sharing starts and the
        // settings are backed up.
        all.performClick();
        SettingEntity setting = SCaltazo.getSetting();
        assertTrue(setting.isAll() && setting.isMy() && setting.isRecent());
        assertTrue(my.isChecked() && !my.isEnabled() && recent.isChecked() && !recent.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ACTION_START_DMS", nextStarted(SDMSService.class).getAction());
        assertEquals(SBackupService.COMMAND_ACTION_BACKUP_SETTING, nextStarted(SBackupService.class).getAction());

        all.performClick();
        recent.performClick();
        setting = SCaltazo.getSetting();
        assertTrue(!setting.isAll() && !setting.isMy() && setting.isRecent());
        assertTrue(my.isEnabled() && !my.isChecked());

        // Auto-backup goes on at once; turning it off asks first.
        autoBackup.performClick();
        assertTrue(SCaltazo.getSetting().isM_UserAutoBackup());
        autoBackup.performClick();
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(autoBackup.isChecked() && SCaltazo.getSetting().isM_UserAutoBackup());
        autoBackup.performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(SCaltazo.getSetting().isM_UserAutoBackup());

        // The backup screen binds the backup service, which Android creates for the logged-in user.
        Intent bind = new Intent(app, SBackupService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(SBackupService.class, bind).create().get().onBind(bind));
        activity.findViewById(R.id.rl_backup_manual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof SBackupFragment);
        // Before the first backup, each line says there is none.
        assertEquals("所有音樂：無", ((TextView) activity.findViewById(R.id.backup_syncIndicateAll)).getText().toString());
        assertEquals("自建清單：無", ((TextView) activity.findViewById(R.id.backup_syncIndicateMy)).getText().toString());
    }

    @Test
    public void aGuestIsSentToLoginAndTheVersionTapsOpenTheDebugPanel() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.rl_backup_manual).performClick();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LogInActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2300, login.requestCode);

        SwitchCompat autoBackup = activity.findViewById(R.id.switch_auto_backup);
        autoBackup.performClick();
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(autoBackup.isChecked() || SCaltazo.getSetting().isM_UserAutoBackup());
        autoBackup.performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2300, shadow.getNextStartedActivityForResult().requestCode);

        for (int i = 0; i < 10; i++) {
            assertFalse(SDebug.getInstance().isDebugPanelEnable());
            activity.findViewById(R.id.tv_version).performClick();
        }
        assertTrue(SDebug.getInstance().isDebugPanelEnable());
    }

    private static void clickLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started service of that class, the others started before it skipped. */
    private Intent nextStarted(Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }
}
