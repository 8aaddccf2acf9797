package com.dalranix.audioplayer.api;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.login.LogInActivity;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;
import com.dalranix.audioplayer.view.login.LoginForYoutubeToPhoenActivity;
import com.dalranix.audioplayer.view.loginquestions.FinishQuestionsActivity;
import com.facebook.login.FacebookSignIn;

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
import standin.GoogleSignIn;
import standin.StandInRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 and J9: Google and Facebook sign-in reach the account, registering a phone the first time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class SocialLoginTest {
    static final String PHONE = "0922222222";

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void bindThePlayer() {
        PlayerBinding.bind();
    }

    static <T extends Activity> T run(IntentForResult started, Class<T> type) {
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** The phone screen: the phone gets an SMS code, which is typed in; the result goes back. */
    void registerPhone(Activity starter, IntentForResult phoneStarted, int successCode) throws Exception {
        LoginForYoutubeToPhoenActivity phone = run(phoneStarted, LoginForYoutubeToPhoenActivity.class);
        ((EditText) phone.findViewById(R.id.et_user_phone)).setText(PHONE);
        phone.findViewById(R.id.btn_enter).performClick();
        standIn.until(() -> shadowOf(phone).peekNextStartedActivityForResult() != null);
        IntentForResult codeStarted = shadowOf(phone).getNextStartedActivityForResult();
        LoginForFinallyPhoneVerifyActivity code = run(codeStarted, LoginForFinallyPhoneVerifyActivity.class);
        code.phoneEditText.setText(standIn.backend().codeSentTo(PHONE));
        code.enterButton.performClick();
        standIn.until(code::isFinishing);
        shadowOf(phone).receiveResult(codeStarted.intent, shadowOf(code).getResultCode(), null);
        assertTrue(phone.isFinishing());
        assertEquals(successCode, shadowOf(phone).getResultCode());
        shadowOf(starter).receiveResult(phoneStarted.intent, successCode, null);
    }

    /** The account login of the stored social token goes straight through now: NONE. */
    void loginAgain(boolean google) throws Exception {
        SUserModel.clearAccountDataCaltazo();
        TValidateType[] type = {null};
        (google ? SCaltazo.getLoginWithGoogle(null) : SCaltazo.getLoginWithFacebook(null)).fetch(t -> type[0] = t);
        standIn.until(() -> type[0] != null);
        assertEquals(TValidateType.NONE, type[0]);
        assertTrue(standIn.backend().isValidToken(SUserModel.getUser().getCaltazoToken()));
    }

    @Test
    public void googleSignInRegistersThePhoneThenReachesTheAccount() throws Exception {
        FinishQuestionsActivity binding = Robolectric.buildActivity(FinishQuestionsActivity.class).setup().get();
        binding.findViewById(R.id.finish_questions_youtube_login).performClick();
        IntentForResult signInStarted = shadowOf(binding).getNextStartedActivityForResult();
        SUser.GoogleAuthActivity2 signIn = run(signInStarted, SUser.GoogleAuthActivity2.class);
        GoogleSignIn.signIn(signIn, "mei@gmail.example", "Mei");
        standIn.until(signIn::isFinishing);
        assertEquals("mei@gmail.example", SUserModel.getUser().getGoogleEmail());
        Intent result = shadowOf(signIn).getResultIntent();
        assertEquals(TValidateType.PHONE.name(), result.getAction());

        shadowOf(binding).receiveResult(signInStarted.intent, Activity.RESULT_OK, result);
        IntentForResult phoneStarted = shadowOf(binding).getNextStartedActivityForResult();
        assertEquals(4001, phoneStarted.requestCode);
        registerPhone(binding, phoneStarted, 4011);
        assertEquals(binding.getString(R.string.welcome_to_sing_in), ShadowToast.getTextOfLatestToast());
        assertTrue(SUserModel.isCaltazoLogin());
        assertEquals(PHONE, standIn.backend().account(PHONE).phone);

        loginAgain(true);
    }

    @Test
    public void facebookSignInRegistersThePhoneThenReachesTheAccount() throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // The Facebook button goes ahead only once the terms are ticked.
        login.findViewById(R.id.login_facebook_login).performClick();
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        login.findViewById(R.id.login_checkbox_rl).performClick();
        login.findViewById(R.id.login_facebook_login).performClick();
        IntentForResult signInStarted = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(2400, signInStarted.requestCode);
        SUser.SFacebookLoginActivity signIn = run(signInStarted, SUser.SFacebookLoginActivity.class);
        String token = FacebookSignIn.signIn(signIn, "1001");
        standIn.until(signIn::isFinishing);
        assertEquals(token, SUserModel.getUser().getFacebookToken());
        Intent result = shadowOf(signIn).getResultIntent();
        assertEquals(TValidateType.PHONE.name(), result.getAction());

        shadowOf(login).receiveResult(signInStarted.intent, Activity.RESULT_OK, result);
        IntentForResult phoneStarted = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(4101, phoneStarted.requestCode);
        registerPhone(login, phoneStarted, 4111);
        assertEquals(2451, shadowOf(login).getResultCode());
        assertTrue(SUserModel.isCaltazoLogin());

        loginAgain(false);
    }
}
