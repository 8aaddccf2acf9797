package com.dalranix.audioplayer.view.login;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.setting.SettingActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: log in with e-mail and phone, confirm with the code the backend sent, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class LogInActivityTest {
    public static final String EMAIL = "mei@mail.example";
    public static final String PHONE = "0912345678";

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void bindThePlayer() {
        PlayerBinding.bind();
    }

    static void signIn(LogInActivity login, String email, String phone) {
        ((EditText) login.findViewById(R.id.login_email_edtext)).setText(email);
        ((EditText) login.findViewById(R.id.login_phone_edtext)).setText(phone);
        if (!login.checked) {
            login.findViewById(R.id.check_on_or_off).performClick();
        }
        login.findViewById(R.id.login_singin).performClick();
    }

    /** Opens the code screen that the login started, types the code and sends it. */
    static LoginForFinallyPhoneVerifyActivity enterCode(IntentForResult started, String code) {
        LoginForFinallyPhoneVerifyActivity screen = Robolectric
                .buildActivity(LoginForFinallyPhoneVerifyActivity.class, started.intent).setup().get();
        screen.phoneEditText.setText(code);
        screen.enterButton.performClick();
        return screen;
    }

    /** A new user logs in and confirms the login with the code mailed to the e-mail address. */
    public static void logInNewUser(StandInRule standIn, String email, String phone) throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        signIn(login, email, phone);
        standIn.until(() -> login.verifyEmailDialog != null && login.verifyEmailDialog.isShowing());
        login.verifyEmailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        standIn.until(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(4201, started.requestCode);
        LoginForFinallyPhoneVerifyActivity screen = enterCode(started, standIn.backend().codeSentTo(email));
        standIn.until(screen::isFinishing);
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        assertEquals(2351, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInWithEmailAndPhoneThenLogOut() throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        signIn(login, EMAIL, "091234567");
        assertEquals(login.getString(R.string.input_your_phone), ShadowToast.getTextOfLatestToast());
        assertNull(standIn.backend().account(EMAIL));

        logInNewUser(standIn, EMAIL, PHONE);
        String token = SUserModel.getUser().getCaltazoToken();
        assertTrue(SUserModel.isCaltazoLogin());
        assertEquals(PHONE, SUserModel.getUser().getPhoneNumber());
        assertTrue(standIn.backend().isValidToken(token));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tvLogInOut).performClick();
        standIn.until(() -> !SUserModel.isCaltazoLogin());
        assertFalse(standIn.backend().isValidToken(token));
    }

    /** PHONE: a verified e-mail + phone logs straight in; EMAIL: another phone must be confirmed by mail. */
    @Test
    public void verifiedPhoneLogsInAtOnceAnotherPhoneNeedsTheMail() throws Exception {
        logInNewUser(standIn, EMAIL, PHONE);
        SUserModel.clearAccountDataCaltazo();

        LogInActivity again = Robolectric.buildActivity(LogInActivity.class).setup().get();
        signIn(again, EMAIL, PHONE);
        standIn.until(again::isFinishing);
        assertEquals(2351, shadowOf(again).getResultCode());
        assertTrue(standIn.backend().isValidToken(SUserModel.getUser().getCaltazoToken()));
        assertTrue(SUserModel.getUser().getCaltazoExpiredTime() > System.currentTimeMillis() + 3 * 3600 * 1000);

        SUserModel.clearAccountDataCaltazo();
        LogInActivity otherPhone = Robolectric.buildActivity(LogInActivity.class).setup().get();
        signIn(otherPhone, EMAIL, "0911111111");
        standIn.until(() -> otherPhone.verifyEmailDialog != null && otherPhone.verifyEmailDialog.isShowing());
        assertFalse(otherPhone.isFinishing());
        assertFalse(SUserModel.isCaltazoLogin());
        otherPhone.verifyEmailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        standIn.until(() -> shadowOf(otherPhone).peekNextStartedActivityForResult() != null);
        // the account has a verified phone: the code screen opens as 4203, not as a new member's 4204
        assertEquals(4203, shadowOf(otherPhone).getNextStartedActivityForResult().intent.getIntExtra("type", 0));
    }

    /** A wrong code is refused: the error shows, the button works again and nobody is logged in. */
    @Test
    public void wrongCodeIsRefused() throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        signIn(login, EMAIL, PHONE);
        standIn.until(() -> login.verifyEmailDialog != null && login.verifyEmailDialog.isShowing());
        login.verifyEmailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        standIn.until(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        String code = standIn.backend().codeSentTo(EMAIL);
        LoginForFinallyPhoneVerifyActivity screen = enterCode(started, code.equals("000000") ? "111111" : "000000");
        standIn.until(() -> screen.enterButton.isClickable());
        assertEquals(screen.getString(R.string.phone_verify_err), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(SUserModel.isCaltazoLogin());

        screen.phoneEditText.setText(code);
        screen.enterButton.performClick();
        standIn.until(screen::isFinishing);
        assertTrue(SUserModel.isCaltazoLogin());
    }

    /** An expired login token is renewed before the name is sent; the old one stops working. */
    @Test
    public void expiredTokenIsRenewedFirst() throws Exception {
        logInNewUser(standIn, EMAIL, PHONE);
        String old = SUserModel.getUser().getCaltazoToken();
        SUserModel.getUser().setCaltazoExpiredTime(System.currentTimeMillis() - 1);
        boolean[] done = {false};
        SUser.updateInfo("Mei", response -> done[0] = true, null);
        standIn.until(() -> done[0]);
        assertEquals("Mei", standIn.backend().account(EMAIL).name);
        assertFalse(standIn.backend().isValidToken(old));
        assertTrue(standIn.backend().isValidToken(SUserModel.getUser().getCaltazoToken()));
    }
}
