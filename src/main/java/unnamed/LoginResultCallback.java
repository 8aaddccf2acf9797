/*
 * Handles a login response for LogInActivity. Email logins open the verify-email dialog, passing
 * whether the account is registered. Phone logins store the typed number on the user model, set a
 * four-hour expiry and the validated flag, commit the user, send a user update request, start the
 * restore service, and close the activity with result code 2351. Other types do nothing.
 */
package unnamed;

import android.content.Intent;

import com.dalranix.audioplayer.api.backup.SRestoreService;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.entities.SLoginResultEntity;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.login.LogInActivity;

public class LoginResultCallback implements IFetchCallback<SLoginResultEntity> {
    public final LogInActivity activity;

    public LoginResultCallback(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(SLoginResultEntity entity) {
        switch (entity.type) {
            case EMAIL:
                LogInActivity.openVerifyEmailDialog(activity, entity.isRegistered);
                break;
            case PHONE:
                // The phone field's text is trimmed, so surrounding spaces never reach the stored
                // number.
                SUserModel.getUser().setPhoneNumber(LogInActivity.getPhoneEditText(activity).getText().toString().trim());
                // Validation stays valid for four hours
                SUserModel.getUser().setCaltazoExpiredTime(System.currentTimeMillis() + 14400000L);
                SUserModel.getUser().setValidate(true);
                // Runs after all three setters, so the committed user holds the number, expiry and
                // validated flag together.
                SUserModel.commitUserObject();
                SCaltazo.getUserUpdate(new SAPIErrorHandler(null, "")).fetch(SUserModel.getUser(), new NoOpStringCallback(this));
                activity.startService(new Intent(activity, SRestoreService.class));
                Intent data = new Intent();
                // setResult must precede finish for code 2351 to reach the calling activity.
                activity.setResult(2351, data);
                activity.finish();
                break;
        }
    }
}
