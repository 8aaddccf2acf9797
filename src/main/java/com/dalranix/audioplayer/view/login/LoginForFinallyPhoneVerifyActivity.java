/*
 * Takes a verification code and submits it with SUser.validatePhoneCode. The flow this screen
 * belongs to arrives as the "type" extra, kept in verifyType; it decides whether a tip dialog
 * appears on open and which result code back reports. Codes group by hundred: 400x reports 4013,
 * 410x 4113, 420x 4213 and 430x 4313. 4204 instead asks before leaving, and unknown types leave
 * with no result set. After a submit, enterButton stays disabled within this class; getEnterButton
 * exposes it.
 */
package com.dalranix.audioplayer.view.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.loginquestions.QuestionsBaseActivity;

import unnamed.PhoneVerifyDismissListener;
import unnamed.PhoneVerifyFinishNotify;
import unnamed.PhoneCodeVerifyErrorListener;
import unnamed.PhoneVerifyStayListener;
import unnamed.PhoneVerifyLogOutListener;

public class LoginForFinallyPhoneVerifyActivity extends QuestionsBaseActivity implements View.OnClickListener
{
    public LinearLayout rootLayout = null;
    public Button enterButton = null;
    public EditText phoneEditText = null;
    /**
     * -254 stands for "no type"; it matches no case, so back falls to the default branch.
     */
    public int verifyType = -254;


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        this.setTranslucentStatusBar();

        // getExtras() must be non-null, so the starting intent has to carry extras; a missing
        // "type" key yields -254.
        this.verifyType = this.getIntent().getExtras().getInt("type", -254);

        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.embeddedCoverList_root));

        this.rootLayout = (LinearLayout) this.findViewById(R.id.embeddedCoverList_root);
        this.enterButton = (Button) this.findViewById(R.id.btn_enter);
        this.phoneEditText = (EditText) this.findViewById(R.id.et_user_phone);

        final TextView title = (TextView) this.findViewById(R.id.toolbar_title);
        title.setText(this.getString(R.string.Login_Phone_Verify));

        final RelativeLayout back = (RelativeLayout) this.findViewById(R.id.blue_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        this.enterButton.setOnClickListener(this);

        // Types 4003, 4103, 4203, 4204 and 4303 open a non-cancelable tip with only a yes button,
        // handled by PhoneVerifyDismissListener.
        switch (this.verifyType)
        {
            case 4003:
            case 4103:
            case 4203:
            case 4204:
            case 4303:
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false)
                        .setTitle(this.getString(R.string.tips))
                        .setMessage(this.getString(R.string.goto_your_email))
                        .setPositiveButton(this.getString(R.string.yes), new PhoneVerifyDismissListener(LoginForFinallyPhoneVerifyActivity.this))
                        .show();
            }
            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Example: verifyType 4202 sets 4213 and then leaves. 4204 alone shows the confirmation
        // dialog and does not leave here.
        switch (this.verifyType)
        {
            case 4001:
            case 4002:
            case 4003:
                this.setResult(4013);
                super.onBackPressed();
                break;
            case 4101:
            case 4102:
            case 4103:
                this.setResult(4113);
                super.onBackPressed();
                break;
            case 4201:
            case 4202:
            case 4203:
                this.setResult(4213);
                super.onBackPressed();
                break;
            case 4204:
                // Not cancelable; yep goes to PhoneVerifyLogOutListener and nope to
                // PhoneVerifyStayListener.
                new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage(this.getString(R.string.is_not_join))
                        .setPositiveButton(this.getString(R.string.yep), new PhoneVerifyLogOutListener(LoginForFinallyPhoneVerifyActivity.this))
                        .setNegativeButton(this.getString(R.string.nope), new PhoneVerifyStayListener(LoginForFinallyPhoneVerifyActivity.this))
                        .show();
                break;
            case 4301:
            case 4302:
            case 4303:
                this.setResult(4313);
                super.onBackPressed();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches reaching the activity hide the keyboard before normal handling.
        this.hideKeyboard();
        return super.onTouchEvent(event);
    }

    //region init
    public final void hideKeyboard()
    {
        // Moves focus off the code field; enterButton's window token identifies the window for the
        // input method.
        this.rootLayout.requestFocus();
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.enterButton.getWindowToken(), 0);
    }

    public final void setTranslucentStatusBar()
    {
        // Translucent status bar from KITKAT; from LOLLIPOP the window also draws system bar
        // backgrounds and the status bar turns transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            final Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                w.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    //endregion

    @Override
    public void onClick(final View view)
    {
        switch (view.getId())
        {
            case R.id.blue_back_btn:
                onBackPressed();
                break;
            case R.id.btn_enter:
                // Only an empty or whitespace-only code is rejected; there is no length check. The
                // break leaves the switch without disabling enter.
                if (this.phoneEditText.getText().toString().trim().equals(""))
                {
                    this.vShowToast(this.getString(R.string.input_verify));
                    break;
                }
                // Disabled to block repeat submissions; nothing in this class turns it back on.
                this.enterButton.setClickable(false);

                // The trimmed code is sent; both listeners receive this activity.
                SUser.validatePhoneCode(this.phoneEditText.getText().toString().trim(),
                        new PhoneVerifyFinishNotify(LoginForFinallyPhoneVerifyActivity.this),
                        new PhoneCodeVerifyErrorListener(LoginForFinallyPhoneVerifyActivity.this));
                break;
        }
    }

    //region other
    public static void showToast(final LoginForFinallyPhoneVerifyActivity act, final String message)
    {
        act.vShowToast(message);
    }

    public static Button getEnterButton(final LoginForFinallyPhoneVerifyActivity act)
    {
        return act.enterButton;
    }

    /**
     * Static accessors for code that holds the activity reference.
     */
    public static int getVerifyType(final LoginForFinallyPhoneVerifyActivity act)
    {
        return act.verifyType;
    }

    // Leaves the screen through the default back handling, without setting a result or asking.
    public static void backWithoutConfirm(final LoginForFinallyPhoneVerifyActivity act)
    {
        // Goes through the private wrapper, since a static method cannot call super on an
        // instance, and so skips this class's per-type switch.
        act.superOnBackPressed();
    }

    private void superOnBackPressed()
    {
        super.onBackPressed();
    }
    //endregion
}
