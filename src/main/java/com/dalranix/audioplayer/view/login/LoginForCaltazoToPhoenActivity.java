/*
 * Collects a phone number for a Caltazo account and asks the server to send a verification for it.
 * onCreate reads the integer extra "type", shows a hint toast chosen by that code and wires the
 * back and enter buttons to onClick. onClick checks the trimmed input, stores it on the shared
 * user model, commits it and then calls SUser.validatePhoneSend with a navigator and an error
 * listener, which both receive this activity. Touching the screen outside the input hides the
 * keyboard.
 */
package com.dalranix.audioplayer.view.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.loginquestions.QuestionsBaseActivity;

import unnamed.CaltazoPhoneSendErrorListener;
import unnamed.PhoneVerifyNavigator;

public class LoginForCaltazoToPhoenActivity extends QuestionsBaseActivity implements View.OnClickListener {

    public LinearLayout rootLayout = null;
    public Button enterButton = null;
    public EditText phoneInput = null;
    /**
     * Placeholder until onCreate overwrites it with the "type" extra; if the extra is missing,
     * -254 comes back and the switch in onCreate throws.
     */
    public int type = -254;

    //隱藏鍵盤
    public final void hideSoftKeyboard() {
        // Moving focus to the root layout takes it off the EditText, so the cursor does not stay
        // in the field once the keyboard is gone.
        rootLayout.requestFocus(); //隱藏鍵盤,同時也可以強迫focus移開
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The enter button's window token is used only because it belongs to this window; any
        // attached view would do.
        imm.hideSoftInputFromWindow(enterButton.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity rather than a child view closes the keyboard before
        // normal touch handling continues.
        hideSoftKeyboard();
        return super.onTouchEvent(event);
    }

    // Translucent status bar with a transparent background
    public final void applyStatusBarFlags() {
        // The first block adds the translucent flag alone; the second sets it again and, from
        // Lollipop on, lets the window draw the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_caltazo_to_phoen);
        applyStatusBarFlags();
        Intent it = getIntent();
        // getExtras returns null when the launching intent carries no extras, so callers must
        // always supply the "type" extra.
        Bundle b = it.getExtras();

        type = b.getInt("type", -254);

        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.embeddedCoverList_root));

        rootLayout = (LinearLayout) findViewById(R.id.embeddedCoverList_root);
        enterButton = (Button) findViewById(R.id.btn_enter);
        phoneInput = (EditText) findViewById(R.id.et_user_phone);

        TextView subTitle = (TextView) findViewById(R.id.toolbar_title);
        subTitle.setText(getString(R.string.login_for_phone));

        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.blue_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);

        // For example, type 4102 shows the phone-verification hint and 4204 shows the email hint;
        // any code outside these nine ends the screen with an exception.
        switch (type) {
            case 4002:
            case 4102:
            case 4202:
            case 4302:
                vShowToast(getString(R.string.goto_phone_vierify));
                break;
            case 4003:
            case 4103:
            case 4203:
            case 4204:
            case 4303:
                vShowToast(getString(R.string.goto_your_email));
                break;
            default:
                throw new RuntimeException("LoginForCaltazoToPhoen 沒有這個類型");
        }

    }

    @Override
    public void onClick(View view) {
        // The empty Intent and Bundle are created on every click but are only used by the enter
        // branch, where they are handed to PhoneVerifyNavigator.
        final Intent it = new Intent();
        final Bundle b = new Bundle();

        switch (view.getId()) {
            case R.id.blue_back_btn:
                onBackPressed();
                break;
            case R.id.btn_enter:
                // The trimmed check catches input made only of spaces, such as "   ", whose raw
                // length is 3.
                if (phoneInput.length() == 0 || phoneInput.getText().toString().trim().equals("")) {
                    vShowToast(getString(R.string.input_your_number));
                } else {
                    // The length is taken after trimming, so surrounding spaces do not count toward
                    // the 10 characters. Only the trimmed text is stored.
                    if (phoneInput.getText().toString().trim().length() < 10) {
                        vShowToast(getString(R.string.input_your_right_number));
                    } else {
                        // The number is saved and committed before the request goes out, so the
                        // model already holds it when the navigator or error listener runs.
                        SUserModel.getUser().setPhoneNumber(phoneInput.getText().toString().trim());
                        SUserModel.commitUserObject();
                        SUser.validatePhoneSend(new PhoneVerifyNavigator(LoginForCaltazoToPhoenActivity.this, b, it), new CaltazoPhoneSendErrorListener(LoginForCaltazoToPhoenActivity.this));
                    }
                }
                break;
        }
    }

    /**
     * Static wrapper so code holding only an activity reference can show a toast through the
     * inherited vShowToast.
     */
    public static void showToast(LoginForCaltazoToPhoenActivity activity, String str) {
        activity.vShowToast(str);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
