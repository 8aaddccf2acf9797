/*
 * Runs the login screen. onCreate builds and scales the layout through initViews and SUIDefine,
 * and onClick routes each tap to the terms toggle, Google, Facebook or email-and-phone sign-in.
 * Google and Facebook logins are started for a result with request codes 2100 and 2400.
 * onActivityResult then either maps the outcome to this activity's own result code and finishes,
 * or passes it on to goToPhoneLogin or finishYoutubeLogin. Once verifyEmailDialog is showing, it
 * blocks the phone step, the YouTube finish and a second copy of the dialog.
 */
package com.dalranix.audioplayer.view.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torremex.util.view.SUIDefine;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.backup.SRestoreService;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.LogInErrorListener;
import unnamed.LogInFetchCallback;
import unnamed.LoginErrorListener;
import unnamed.LoginFetchCallback;
import unnamed.LoginResultCallback;
import unnamed.SkipVerifyListener;
import unnamed.VerifyPhoneHost;

/**
 * Login screen. Google and Facebook login and sign-in only go ahead once the terms box is ticked (checked).
 * Results from child screens are turned into this activity's own result codes before it finishes.
 */
public class LogInActivity extends BaseActivity implements View.OnClickListener
{
    public EditText phoneEditText = null;
    public EditText emailEditText = null;
    public ImageView checkedIcon = null;
    public ImageView uncheckedIcon = null;
    /**
     * Last dialog built by showVerifyEmailDialog; while it is showing, goToPhoneLogin,
     * finishYoutubeLogin and showVerifyEmailDialog all return at once.
     */
    public AlertDialog verifyEmailDialog = null;
    /**
     * Terms checkbox state, flipped by taps on either checkbox view; initViews resets it to false,
     * so each new screen starts unticked.
     */
    public boolean checked = false;


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_log_in);

        this.initViews(savedInstanceState);
        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.login_rl_view_root));

        try
        {
            // Divider thickness comes from SUIDefine's scaled height for 2.0 units; on small
            // screens that can round to 0, so it is clamped to 1 to keep both divider lines
            // visible.
            int lineHeight = SUIDefine.getInstance(this).getLayoutHeight(2.0);

            if (lineHeight < 1) lineHeight = 1;
            this.findViewById(R.id.login_orLine)
                    .getLayoutParams().height = lineHeight;

            this.findViewById(R.id.login_orLine2)
                    .getLayoutParams().height = lineHeight;
        }
        catch (Exception ex)
        {
            // A failed resize is only reported to Crashlytics; the screen still opens with the
            // layout's own line heights.
            Crashlytics.logException(new RuntimeException("line resize failed ", ex));
        }
    }

    @Override
    public void onBackPressed()
    {
        // The caller receives RESULT_CANCELED with an empty intent; it is set before super, so it
        // is in place when the default back handling finishes the activity.
        this.setResult(RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Both fields are cleared on every resume, including the return from a child login screen,
        // so typed email and phone do not persist.
        emailEditText.setText("");
        phoneEditText.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        final Intent intent = new Intent();
        // For requests 2100 and 2400 (the Google and Facebook logins started in onClick), a result
        // other than RESULT_OK does nothing and the activity stays open. 4101, 4001 and 4201 are
        // mapped to 2451, 2151 and 2351 and the activity finishes, whatever resultCode is.
        switch (requestCode)
        {
            case 2100:
            {
                if (resultCode == RESULT_OK)
                {
                    // The returned intent's action is classified by TValidateType. NONE finishes
                    // with 2155 after a success toast, PHONE continues to finishYoutubeLogin, and
                    // any other type only shows the error toast.
                    switch (TValidateType.identify(data.getAction()))
                    {
                        case NONE:
                            vShowToast(getString(R.string.google_login_ok));
                            LogInActivity.this.setResult(2155, intent);
                            this.finish();
                            break;
                        case PHONE:
                            finishYoutubeLogin();
                        break;
                        default:
                            this.vShowToast(getString(R.string.google_login_err));
                        break;
                    }
                }
            }
            break;
            case 2400:
            {
                if (resultCode == RESULT_OK)
                {
                    // Same pattern as Google, but NONE finishes with 2455 and PHONE opens the
                    // phone login screen through goToPhoneLogin instead of finishing here.
                    switch (TValidateType.identify(data.getAction()))
                    {
                        case NONE:
                            this.vShowToast(getString(R.string.fb_login_ok));
                            LogInActivity.this.setResult(2455, intent);
                            this.finish();
                            break;
                        case PHONE:
                            goToPhoneLogin();
                        break;
                        default:
                            this.vShowToast(getString(R.string.fb_login_err));
                        break;
                    }
                }
            }
            break;
            // 4101 is the request code used by goToPhoneLogin, so the phone screen's return,
            // whatever it reports, ends this screen with 2451.
            case 4101:
                LogInActivity.this.setResult(2451, intent);
                this.finish();
                break;
            case 4001:
                LogInActivity.this.setResult(2151, intent);
                this.finish();
                break;
            case 4201:
                LogInActivity.this.setResult(2351, intent);
                this.finish();
                break;
        }
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.login_checkbox_rl:
            case R.id.check_on_or_off:
                // The checkbox row and its inner layout toggle the same flag; afterwards exactly
                // one of the two icons is visible.
                checked = !checked;
                if (checked)
                {
                    this.checkedIcon.setVisibility(View.VISIBLE);
                    this.uncheckedIcon.setVisibility(View.GONE);
                }
                else
                {
                    this.checkedIcon.setVisibility(View.GONE);
                    this.uncheckedIcon.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.login_google_login:
                if (checked)
                {
                    SUser.loginGoogle(this, 2100);
                }
                else
                {
                    this.vShowToast(getString(R.string.please_sound_play_menber));
                }
                break;
            case R.id.login_facebook_login:
                if (checked)
                {
                    SUser.loginFacebook(this, 2400);
                }
                else
                {
                    this.vShowToast(getString(R.string.please_sound_play_menber));
                }
                break;
            case R.id.login_singin:
                // Checks run in order: both fields non-empty, then a phone of at least 10
                // characters, then the terms box. For example, a 9-character phone shows
                // input_your_phone even when the box is ticked. Lengths are of the raw text, not
                // trimmed.
                if ((emailEditText.length() != 0) && (phoneEditText.length() != 0))
                {
                    if (phoneEditText.length() < 10)
                    {
                        this.vShowToast(getString(R.string.input_your_phone));
                    }
                    else
                    {
                        if (this.checked)
                        {
                            // The sign-in view is made unclickable to stop repeat submissions
                            // while the request runs; the same view is handed to the error
                            // listener along with the activity.
                            v.setClickable(false);
                            // Email and phone are sent as typed, without trimming.
                            SUser.loginCaltazo(this.emailEditText.getText().toString(),
                                    this.phoneEditText.getText().toString(),
                                    new LoginResultCallback(LogInActivity.this),
                                    new LogInErrorListener(LogInActivity.this, v));
                        }
                        else
                        {
                            this.vShowToast(this.getString(R.string.please_sound_play_menber));
                        }
                    }
                }
                else
                {
                    this.vShowToast(getString(R.string.input_email_phone));
                }
                break;
            case R.id.login_web_link:
                SAPI.showTermsOfServiceDialog(this);
                break;
        }
    }

    @Override
    public void vShowToast(final String message)
    {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final void initViews(final Bundle savedInstanceState)
    {
        final RelativeLayout checkOnOrOffRl = (RelativeLayout) this.findViewById(R.id.login_checkbox_rl);
        this.phoneEditText = (EditText) this.findViewById(R.id.login_phone_edtext);
        this.emailEditText = (EditText) this.findViewById(R.id.login_email_edtext);

        final LinearLayout googleLogin = (LinearLayout) this.findViewById(R.id.login_google_login);
        this.checkedIcon = (ImageView) this.findViewById(R.id.login_checkbox_on);
        this.uncheckedIcon = (ImageView) this.findViewById(R.id.login_checkbox_off);
        final TextView loginSingIn = (TextView) this.findViewById(R.id.login_singin);
        final LinearLayout checkOn = (LinearLayout) this.findViewById(R.id.check_on_or_off);
        // Each background is cast to GradientDrawable, so these views need shape backgrounds or
        // the cast throws. All five get the same corner radius, scaled by SUIDefine from 20 width
        // units.
        final GradientDrawable phoneView = (GradientDrawable) this.findViewById(R.id.login_phone_edtext).getBackground();
        phoneView.setCornerRadius(SUIDefine.getInstance().getLayoutWidth(20));
        final GradientDrawable phoneViewll = (GradientDrawable) this.findViewById(R.id.login_phone_edtext_ll).getBackground();
        phoneViewll.setCornerRadius(SUIDefine.getInstance().getLayoutWidth(20));
        final GradientDrawable emailView = (GradientDrawable) this.findViewById(R.id.login_email_edtext).getBackground();
        emailView.setCornerRadius(SUIDefine.getInstance().getLayoutWidth(20));
        final GradientDrawable emailViewll = (GradientDrawable) this.findViewById(R.id.login_email_edtext_ll).getBackground();
        emailViewll.setCornerRadius(SUIDefine.getInstance().getLayoutWidth(20));
        final GradientDrawable enterView = (GradientDrawable) this.findViewById(R.id.login_singin).getBackground();
        enterView.setCornerRadius(SUIDefine.getInstance().getLayoutWidth(20));

        // Both checkbox views share this listener, so a tap on either toggles the box.
        checkOnOrOffRl.setOnClickListener(this);
        googleLogin.setOnClickListener(this);
        this.findViewById(R.id.login_facebook_login).setOnClickListener(this);
        checkOn.setOnClickListener(this);

        loginSingIn.setOnClickListener(this);
        this.checked = false;

        final TextView weblink = (TextView) this.findViewById(R.id.login_web_link);
        final SpannableString content = new SpannableString(getString(R.string.sound_play_menber));
        // The underline spans the whole terms text; tapping it opens the terms of service dialog
        // through onClick.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        weblink.setText(content);
        weblink.setOnClickListener(this);
    }

    public final void goToPhoneLogin()
    {
        // Skipped while the verify dialog is up. Request code 4101 ties this launch to the 4101
        // branch of onActivityResult; the child screen gets 4102 as its "type" extra.
        if (this.verifyEmailDialog != null && this.verifyEmailDialog.isShowing()) return;
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putInt("type", 4102);
        intent.putExtras(bundle);
        intent.setClass(this, LoginForYoutubeToPhoenActivity.class);
        this.startActivityForResult(intent, 4101);
    }

    public final void finishYoutubeLogin()
    {
        if (this.verifyEmailDialog != null && this.verifyEmailDialog.isShowing()) return;

        // The playlist import fetch starts before the user is marked validated; both listeners
        // receive this activity.
        SYoutube.getPlaylistImport(new LoginErrorListener(LogInActivity.this))
                .fetch(new LoginFetchCallback(LogInActivity.this));

        // Expiry is set four hours ahead: 4 * 60 * 60 * 1000 = 14,400,000 ms, which fits in an int
        // before it is added to the long current time.
        SUserModel.getUser().setCaltazoExpiredTime(System.currentTimeMillis() + (4 * 60 * 60 * 1000));
        SUserModel.getUser().setValidate(true);
        // The user is committed before getUserUpdate, and that same updated object, validated and
        // carrying the new expiry, is what gets passed to fetch.
        SUserModel.commitUserObject();

        SCaltazo.getUserUpdate(new SAPIErrorHandler(null, ""))
                .fetch(SUserModel.getUser(),
                        new LogInFetchCallback(LogInActivity.this));

        // SRestoreService is started, then the activity finishes without setting a result here.
        startService(new Intent(this, SRestoreService.class));

        this.finish();
    }

    public final void showVerifyEmailDialog(final boolean isLoginEmail)
    {
        if (this.verifyEmailDialog != null && this.verifyEmailDialog.isShowing()) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must choose yes or skip; isLoginEmail is passed on to the
        // yes listener.
        builder.setCancelable(false);
        this.verifyEmailDialog = builder
                .setMessage(this.getString(R.string.verify_email))
                .setPositiveButton(this.getString(R.string.yes),
                        new VerifyPhoneHost(LogInActivity.this, isLoginEmail))
                .setNegativeButton(this.getString(R.string.skip),
                        new SkipVerifyListener(LogInActivity.this)).
                        show();
    }

    /**
     * Static forms that take the activity explicitly; openVerifyEmailDialog keeps the same dialog
     * guard.
     */
    public static void openVerifyEmailDialog(final LogInActivity act, final boolean isLoginEmail)
    {
        act.showVerifyEmailDialog(isLoginEmail);
    }

    public static EditText getPhoneEditText(final LogInActivity act)
    {
        return act.phoneEditText;
    }
}
