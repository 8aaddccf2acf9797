/*
 * Collects a phone number after a YouTube (Google) sign-in and asks the server to send a
 * verification code for it. The enter button validates the trimmed input, stores it on the shared
 * user model and calls SUser.validatePhoneSend with a redirect and an error listener, both bound
 * to this activity. Back, the toolbar back button and the home item all route to an overridden
 * onBackPressed, which asks for confirmation in a dialog instead of leaving. Results from the
 * child screens it opens are passed on to its caller through setResult. Static helpers let the
 * listeners show toasts, read the type and leave without the dialog.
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
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.loginquestions.QuestionsBaseActivity;

import unnamed.DismissDialogListener;
import unnamed.LoginDialogClickListener;
import unnamed.LoginPhoneVerifyRedirect;
import unnamed.PhoneVerifyErrorListener;

public class LoginForYoutubeToPhoenActivity extends QuestionsBaseActivity implements View.OnClickListener {

    public LinearLayout rootLayout = null;
    public Button enterButton = null;
    public EditText phoneInput = null;
    /**
     * onCreate replaces this value; if the "type" extra is missing the value becomes -254, not
     * -101.
     */
    public int type = -101;

    //隱藏鍵盤
    public final void hideSoftKeyboard() {
        // Moving focus to the root layout takes it off the EditText, so the cursor does not stay
        // in the field once the keyboard is gone.
        rootLayout.requestFocus(); //隱藏鍵盤,同時也可以強迫focus移開
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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

        applyStatusBarFlags();

        setContentView(R.layout.activity_login_for_youtube_to_phoen);

        Intent it = getIntent();
        // getExtras returns null when the launching intent carries no extras, so callers must
        // supply them; FinishQuestionsActivity passes type 4002.
        Bundle b = it.getExtras();

        // The type is not checked here; it is only read back by listeners through getType.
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
    }

    @Override
    public void onBackPressed() {

        // Logs an analytics event each time the user tries to leave, from any of the three back
        // routes.
        GA.getInstance().vLog("E10-30-06-41");
        // With setCancelable(false), tapping outside or pressing back again cannot close the
        // dialog; only its two buttons can.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.is_not_join));

        // Both listeners get this activity; leaving for real goes through closeWithoutDialog,
        // which skips this override.
        dialog.setPositiveButton(getString(R.string.yep), new LoginDialogClickListener(this));
        dialog.setNegativeButton(getString(R.string.nope), new DismissDialogListener(this));
        dialog.show();

    }

    @Override
    public void onClick(View view) {
        final Intent it = new Intent();
        final Bundle b = new Bundle();

        switch (view.getId()) {
            case R.id.blue_back_btn:
                onBackPressed();
                break;

            case R.id.btn_enter:
                if (phoneInput.length() == 0 || phoneInput.getText().toString().trim().equals("")) {
                    vShowToast(getString(R.string.input_your_number));
                } else {
                    // Length is taken after trimming, so " 091234567 " counts as 9 characters and
                    // is rejected.
                    if (phoneInput.getText().toString().trim().length() < 10) {
                        vShowToast(getString(R.string.input_your_phone));
                    } else {
                        // The event is logged only once the input has passed both checks.
                        GA.getInstance().vLog("E10-30-06-42");
                        SUserModel.getUser().setPhoneNumber(phoneInput.getText().toString().trim());
                        SUserModel.commitUserObject();
                        // The phone number is committed to the user model before the request, so
                        // the redirect and error listener see the saved value.
                        SUser.validatePhoneSend(new LoginPhoneVerifyRedirect(this, it, b), new PhoneVerifyErrorListener(this));
                    }
                }
                break;
        }
    }

    public static void showErrorToast(LoginForYoutubeToPhoenActivity activity, String str) {
        activity.vShowToast(str);
    }

    public static void showToast(LoginForYoutubeToPhoenActivity activity, String str) {
        activity.vShowToast(str);
    }

    /**
     * Exposes the type read in onCreate to code that holds only the activity.
     */
    public static int getType(LoginForYoutubeToPhoenActivity activity) {
        return activity.type;
    }

    // Leaves the screen without showing the confirmation dialog
    public static void closeWithoutDialog(LoginForYoutubeToPhoenActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * A static method cannot call super, so this private instance method exists to reach
     * Activity.onBackPressed for closeWithoutDialog.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 4002 returning 4011 reports 4011 to this screen's caller and closes it; any
        // other result records 4013 but keeps the screen open for another try. Request 4102
        // follows the same pattern with 4111 and 4113, and other request codes are ignored.
        switch (requestCode) {
            case 4002 :
                if (resultCode == 4011) {
                    GA.getInstance().vLog("E10-30-06-43");
                    setResult(4011);
                    finish();
                } else {
                    setResult(4013);
                }
                break;
            case 4102 :
                if (resultCode == 4111) {
                    setResult(4111);
                    finish();
                } else {
                    setResult(4113);
                }
                break;
        }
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
