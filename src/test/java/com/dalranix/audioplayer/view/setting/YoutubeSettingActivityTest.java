package com.dalranix.audioplayer.view.setting;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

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

import static com.dalranix.audioplayer.api.youtube.SYoutubeTest.logInGoogle;
import static com.dalranix.audioplayer.view.setting.SpotifySettingActivityTest.tapRow;
import static com.dalranix.audioplayer.view.setting.SpotifySettingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the YouTube account screen shows the Google account; switch account and log out end it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class YoutubeSettingActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() throws Exception {
        PlayerBinding.bind();
        logInGoogle(standIn);
    }

    /** Opened from the YouTube row of Settings; logged out, that row opens the Google sign-in. */
    @Test
    public void showsTheAccountAndLogsOut() throws Exception {
        YoutubeSettingActivity screen = Robolectric.buildActivity(YoutubeSettingActivity.class,
                tapRow(R.id.rl_account_youtube, YoutubeSettingActivity.class, 2102).intent).setup().get();
        assertEquals("Mei", text(screen, R.id.tv_user_name));
        assertEquals("mei@gmail.example", text(screen, R.id.tv_user_mail));

        screen.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        standIn.until(screen::isFinishing);
        assertFalse(SUserModel.isGoogleLogin());
        assertEquals(2154, shadowOf(screen).getResultCode());
        tapRow(R.id.rl_account_youtube, SUser.GoogleAuthActivity2.class, 2100);
    }

    @Test
    public void switchAccountSignsOutThenOpensTheGoogleSignIn() throws Exception {
        YoutubeSettingActivity screen = Robolectric.buildActivity(YoutubeSettingActivity.class).setup().get();
        screen.findViewById(R.id.btn_change_account).performClick();
        standIn.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        assertFalse(SUserModel.isGoogleLogin());
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2101, started.requestCode);
        assertEquals(SUser.GoogleAuthActivity2.class.getName(), started.intent.getComponent().getClassName());
    }
}
