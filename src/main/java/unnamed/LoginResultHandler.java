/*
 * Branches on the login result type. An EMAIL result opens the email verification dialog. A PHONE
 * result stores the trimmed phone number on the current user, saves the user object, and asks for
 * a phone validation to be sent, with follow-up handled by LoginVerifyFetchNotify and failures by
 * PhoneLoginErrorListener.
 */
package unnamed;

import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.entities.SLoginResultEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

/**
 * 处理登录结果的回调
 */
public class LoginResultHandler implements IFetchCallback<SLoginResultEntity> {
    public final LogInForSpotifyToPhoneActivity activity;

    public LoginResultHandler(LogInForSpotifyToPhoneActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onFetch(SLoginResultEntity data) {
        // Any type other than EMAIL or PHONE matches no case and takes no action.
        switch (data.type) {
            case EMAIL: {
                LogInForSpotifyToPhoneActivity.openVerifyEmailDialog(activity);
                break;
            }
            case PHONE: {
                SUserModel.getUser().setPhoneNumber(LogInForSpotifyToPhoneActivity.getPhoneEditText(activity).getText().toString().trim());
                // The updated user object is committed before the validation request is made.
                SUserModel.commitUserObject();
                SUser.validatePhoneSend(new LoginVerifyFetchNotify(this), new PhoneLoginErrorListener(this));
                break;
            }
        }
    }
}
