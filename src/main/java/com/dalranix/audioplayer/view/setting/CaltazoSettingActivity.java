package com.dalranix.audioplayer.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.PhoneValidateCallback;
import unnamed.UserInfoUpdateCallback;

/**
 * The logged-in user's account (opened from Settings with request 2300): shows the display name,
 * e-mail and phone. Edit unlocks name and phone; confirm sends a changed name (UserInfoUpdateCallback)
 * and a changed phone, which must then be verified by SMS code (PhoneValidateCallback opens the
 * code screen with request 4202).
 */
public class CaltazoSettingActivity extends BaseActivity implements View.OnClickListener, Response.ErrorListener {
    public EditText nameEdit = null;
    public EditText phoneEdit = null;
    public TextView mailText = null;
    public Button editButton = null;
    public boolean editing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_caltazo);
        nameEdit = (EditText) findViewById(R.id.et_user_name);
        phoneEdit = (EditText) findViewById(R.id.et_user_phone);
        mailText = (TextView) findViewById(R.id.tv_user_mail);
        editButton = (Button) findViewById(R.id.btn_edit);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.acct_account));
        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.blue_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        showAccount();
    }

    public final void showAccount() {
        nameEdit.setText(SUserModel.getUser().getDisplayName());
        phoneEdit.setText(SUserModel.getUser().getPhoneNumber());
        mailText.setText(SUserModel.getUser().getCaltazoEmail());
        setEditing(false);
    }

    public final void setEditing(boolean editing) {
        this.editing = editing;
        nameEdit.setEnabled(editing);
        phoneEdit.setEnabled(editing);
        editButton.setText(editing ? R.string.acct_confirm : R.string.acct_edit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blue_back_btn:
                onBackPressed();
                break;
            case R.id.btn_edit:
                if (!editing) {
                    GA.getInstance().vLog("E91-10-02");
                    setEditing(true);
                    break;
                }
                GA.getInstance().vLog("E91-10-03");
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                if (!phone.equals(SUserModel.getUser().getPhoneNumber())) {
                    if (phone.length() < 10) {
                        vShowToast(getString(R.string.input_your_phone));
                        break;
                    }
                    SUser.updatePhone(phone, new PhoneValidateCallback(this, phone), this);
                }
                if (!name.equals(SUserModel.getUser().getDisplayName())) {
                    SUser.updateInfo(name, new UserInfoUpdateCallback(this, name), this);
                }
                setEditing(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        GA.getInstance().vLog("E91-10-01");
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4202 is the code screen of a new phone; 4211 means the code was accepted.
        if (requestCode == 4202 && resultCode == 4211) {
            GA.getInstance().vLog("E91-11-03");
            vShowToast(getString(R.string.acct_phone_verified));
        }
        showAccount();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A message of the app's own (PhoneUpdateErrorListener: the phone is taken) comes as a
        // plain VolleyError under the error handler's general one.
        Throwable cause = error.getCause();
        vShowToast(cause != null && cause.getClass() == VolleyError.class ? cause.getMessage() : error.getMessage());
        showAccount();
    }
}
