package com.dalranix.audioplayer.view.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.PlayerBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;

import static com.dalranix.audioplayer.api.spotify.SSpotifyTest.logInSpotify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: Spotify login through the SDK's login screen, the Spotify account screen, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class SpotifySettingActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void start() {
        PlayerBinding.bind();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of the Settings screen; returns the screen it opens for a result. */
    static IntentForResult tapRow(int row, Class<?> opens, int requestCode) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(row).performClick();
        IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(opens.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    @Test
    public void loginShowsTheAccountAndLogoutEndsIt() throws Exception {
        // Logged out, the Spotify row of Settings opens the Spotify login, logged in the account screen.
        tapRow(R.id.rl_account_spotify, SUser.SSpotifyLoginActivity.class, 2200);
        logInSpotify(standIn);
        assertTrue(SUserModel.isSpotifyLogin());
        assertTrue(SUserModel.getUser().isSpotifyPremium());

        SpotifySettingActivity screen = Robolectric.buildActivity(SpotifySettingActivity.class,
                tapRow(R.id.rl_account_spotify, SpotifySettingActivity.class, 2202).intent).setup().get();
        assertEquals("Rain Listener", text(screen, R.id.tv_user_name));
        assertEquals("listener@mail.example", text(screen, R.id.tv_user_mail));

        screen.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        standIn.until(screen::isFinishing);
        assertFalse(SUserModel.isSpotifyLogin());
        assertEquals("", SUserModel.getUser().getSpotifyDisplayName());
        assertEquals(2254, shadowOf(screen).getResultCode());
    }

    /** Change account logs out first, then passes the new login's result on to the caller. */
    @Test
    public void changeAccountLogsOutAndPassesTheNewLoginOn() throws Exception {
        logInSpotify(standIn);
        SpotifySettingActivity screen = Robolectric.buildActivity(SpotifySettingActivity.class).setup().get();
        screen.findViewById(R.id.btn_change_account).performClick();
        assertFalse(SUserModel.isSpotifyLogin());
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2201, started.requestCode);
        assertEquals(SUser.SSpotifyLoginActivity.class.getName(), started.intent.getComponent().getClassName());

        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
