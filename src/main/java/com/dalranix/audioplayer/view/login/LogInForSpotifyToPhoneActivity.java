/*
 * Collects an email and a phone number and submits them through SUser.loginCaltazo, disabling
 * enterButton while the request is out. Back, whether from the system, the toolbar home item or
 * the on-screen back button, opens a confirmation dialog instead of leaving. Within this class,
 * backWithoutConfirm is the only route to the default back handling. Results for request 4301
 * finish the screen with 4311 or 4312, or with 4313 keep it open and re-enable entry. Static
 * helpers expose fields, toasts and the dialog to code that holds the activity.
 */
package com.dalranix.audioplayer.view.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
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
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.loginquestions.QuestionsBaseActivity;

import unnamed.LoginResultHandler;
import unnamed.SpotifyToPhoneLoginErrorListener;
import unnamed.LoginDismissListener;
import unnamed.ValidateEmailClickListener;
import unnamed.SpotifyLogOutClickListener;

public class LogInForSpotifyToPhoneActivity extends QuestionsBaseActivity implements View.OnClickListener
{
    /**
     * Root layout; hideKeyboard moves focus here so neither text field keeps it.
     */
    public LinearLayout rootLayout = null;
    public Button enterButton = null;
    public EditText emailEditText = null;
    public EditText phoneEditText = null;
    /**
     * Held so showVerifyEmailDialog can refuse to open a second dialog while one is showing.
     */
    public AlertDialog verifyEmailDialog = null;


    @Override
    public void onClick(final View view)
    {
        switch (view.getId())
        {
            case R.id.blue_back_btn:
                onBackPressed();
                break;
            case R.id.btn_enter:
                // Rejects fields that are empty or whitespace only. The length check below counts
                // trimmed characters, matching the values sent.
                if ((this.emailEditText.length() != 0) &&
                        (this.phoneEditText.length() != 0) &&
                        (!this.emailEditText.getText().toString().trim().equals("")) &&
                        (!this.phoneEditText.getText().toString().trim().equals("")))
                {
                    // After trimming, the phone must have at least 10 characters; " 012345678 "
                    // trims to 9 and is rejected with input_your_phone.
                    if (this.phoneEditText.getText().toString().trim().length() < 10)
                    {
                        this.vShowToast(this.getString(R.string.input_your_phone));
                    }
                    else
                    {
                        // Stays disabled until a 4313 result in onActivityResult makes it
                        // clickable again; getEnterButton also exposes it to other code.
                        this.enterButton.setClickable(false);

                        SUser.loginCaltazo(this.emailEditText.getText().toString().trim(),
                                this.phoneEditText.getText().toString().trim(),
                                new LoginResultHandler(LogInForSpotifyToPhoneActivity.this),
                                new SpotifyToPhoneLoginErrorListener(LogInForSpotifyToPhoneActivity.this));
                    }
                }
                else
                {
                    this.vShowToast(this.getString(R.string.input_email_phone));
                }

            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Logs an analytics event through GA before asking.
        GA.getInstance().vLog("E10-30-08-41");
        // Not cancelable, so the user must pick yep (SpotifyLogOutClickListener) or nope
        // (LoginDismissListener); the activity does not leave here.
        new AlertDialog.Builder(this).setCancelable(false)
                .setMessage(this.getString(R.string.is_not_join))
                .setPositiveButton(this.getString(R.string.yep), new SpotifyLogOutClickListener(LogInForSpotifyToPhoneActivity.this))
                .setNegativeButton(this.getString(R.string.nope), new LoginDismissListener(LogInForSpotifyToPhoneActivity.this))
                .show();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_email_and_phone);
        this.setTranslucentStatusBar();
        SUIDefine.getInstance(this).selfAdjustAllView(this.findViewById(R.id.embeddedCoverList_root));

        this.rootLayout = (LinearLayout) this.findViewById(R.id.embeddedCoverList_root);
        this.enterButton = (Button) this.findViewById(R.id.btn_enter);
        this.emailEditText = (EditText) this.findViewById(R.id.et_user_email);
        this.phoneEditText = (EditText) this.findViewById(R.id.et_user_phone);

        final TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(this.getString(R.string.login_for_phone));

        final RelativeLayout back = (RelativeLayout) this.findViewById(R.id.blue_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        this.enterButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Toolbar home goes through the same confirmation; super still runs, and its return
            // value is passed back.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 4301:
            {
                // Other result codes, like other request codes, are ignored. 4311 logs an
                // analytics event and then finishes with 4311; 4312 finishes with 4312 directly.
                switch (resultCode)
                {
                    case 4311:
                        GA.getInstance().vLog("E10-30-08-43");
                        LogInForSpotifyToPhoneActivity.this.setResult(4311);
                        this.finish();
                        break;
                    case 4312:
                        LogInForSpotifyToPhoneActivity.this.setResult(4312);
                        this.finish();
                        break;
                    case 4313:
                        // 4313 is passed on as this screen's result, but the screen stays open and
                        // enter becomes clickable again so the user can retry.
                        LogInForSpotifyToPhoneActivity.this.setResult(4313);
                        this.enterButton.setClickable(true);
                        break;
                }
            }
            break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches that reach the activity, not consumed by a child view, dismiss the keyboard; the
        // event is still handed to super.
        this.hideKeyboard();
        return super.onTouchEvent(event);
    }

    public final void hideKeyboard()
    {
        // Focusing the root takes focus off the text fields; any view in the window gives a valid
        // token, and enterButton is used here.
        this.rootLayout.requestFocus();
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.enterButton.getWindowToken(), 0);
    }

    public final void setTranslucentStatusBar()
    {
        // From KITKAT the status bar is made translucent; from LOLLIPOP the window also draws
        // system bar backgrounds with a transparent status bar color, so content shows beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window w = getWindow(); // in Activity's onCreate() for instance
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                w.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public final void showVerifyEmailDialog()
    {
        // Returns while a previous dialog is still showing, so repeated calls cannot stack
        // dialogs; the dialog is not cancelable and offers yes or skip.
        if (this.verifyEmailDialog != null && this.verifyEmailDialog.isShowing()) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        this.verifyEmailDialog = builder.setMessage(this.getString(R.string.verify_email))
                .setPositiveButton(this.getString(R.string.yes), new ValidateEmailClickListener(LogInForSpotifyToPhoneActivity.this))
                .setNegativeButton(this.getString(R.string.skip), new LoginDismissListener(LogInForSpotifyToPhoneActivity.this))
                .show();
    }

    public static void openVerifyEmailDialog(final LogInForSpotifyToPhoneActivity act)
    {
        act.showVerifyEmailDialog();
    }

    /**
     * Each of the three toast helpers forwards to vShowToast on the given activity.
     */
    public static void showToastOne(final LogInForSpotifyToPhoneActivity act, final String message)
    {
        act.vShowToast(message);
    }

    public static void showToastTwo(final LogInForSpotifyToPhoneActivity act, final String message)
    {
        act.vShowToast(message);
    }

    public static void showToastThree(final LogInForSpotifyToPhoneActivity act, final String message)
    {
        act.vShowToast(message);
    }

    /**
     * Static accessors that expose the fields to code holding the activity.
     */
    public static EditText getPhoneEditText(final LogInForSpotifyToPhoneActivity act)
    {
        return act.phoneEditText;
    }

    public static Button getEnterButton(final LogInForSpotifyToPhoneActivity act)
    {
        return act.enterButton;
    }

    // Leaves the screen through the default back handling, skipping the confirmation dialog.
    public static void backWithoutConfirm(final LogInForSpotifyToPhoneActivity act)
    {
        // Goes through the private wrapper, because a static method cannot call super on an
        // instance.
        act.superOnBackPressed();
    }

    /**
     * Reaches the base class's back handling past this class's confirmation override.
     */
    private void superOnBackPressed()
    {
        super.onBackPressed();
    }
}
