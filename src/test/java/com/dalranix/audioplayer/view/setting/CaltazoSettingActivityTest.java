package com.dalranix.audioplayer.view.setting;

import android.widget.EditText;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.login.LogInActivityTest;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: the logged-in user edits the display name and changes the phone, verified by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class CaltazoSettingActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void bindThePlayer() {
        PlayerBinding.bind();
    }

    static void edit(CaltazoSettingActivity screen, String name, String phone) {
        screen.findViewById(R.id.btn_edit).performClick();
        ((EditText) screen.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_user_phone)).setText(phone);
        screen.findViewById(R.id.btn_edit).performClick();
    }

    @Test
    public void editNameAndVerifyTheNewPhone() throws Exception {
        LogInActivityTest.logInNewUser(standIn, LogInActivityTest.EMAIL, LogInActivityTest.PHONE);
        CaltazoSettingActivity screen = Robolectric.buildActivity(CaltazoSettingActivity.class).setup().get();
        edit(screen, "Mei Lin", "0987654321");
        standIn.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && "Mei Lin".equals(SUserModel.getUser().getDisplayName()));
        assertEquals("Mei Lin", standIn.backend().account(LogInActivityTest.EMAIL).name);

        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4202, started.requestCode);
        LoginForFinallyPhoneVerifyActivity code = Robolectric
                .buildActivity(LoginForFinallyPhoneVerifyActivity.class, started.intent).setup().get();
        code.phoneEditText.setText(standIn.backend().codeSentTo("0987654321"));
        code.enterButton.performClick();
        standIn.until(code::isFinishing);
        shadowOf(screen).receiveResult(started.intent, shadowOf(code).getResultCode(), null);
        assertEquals(screen.getString(R.string.acct_phone_verified), ShadowToast.getTextOfLatestToast());
        assertEquals("0987654321", standIn.backend().account(LogInActivityTest.EMAIL).phone);
        assertEquals("0987654321", ((EditText) screen.findViewById(R.id.et_user_phone)).getText().toString());
    }

    /** A phone that another member has verified is refused with its own message. */
    @Test
    public void phoneOfAnotherMemberIsRefused() throws Exception {
        LogInActivityTest.logInNewUser(standIn, "lin@mail.example", "0933333333");
        SUserModel.clearAccountDataCaltazo();
        LogInActivityTest.logInNewUser(standIn, LogInActivityTest.EMAIL, LogInActivityTest.PHONE);
        CaltazoSettingActivity screen = Robolectric.buildActivity(CaltazoSettingActivity.class).setup().get();
        edit(screen, SUserModel.getUser().getDisplayName(), "0933333333");
        String refused = screen.getString(R.string.setting_samePhoneNumber);
        standIn.until(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LogInActivityTest.PHONE, standIn.backend().account(LogInActivityTest.EMAIL).phone);
    }
}
