/*
 * Handles the reply to a phone-number update. On status 200 it stores the returned validate token
 * and the phone number on the current user and saves the user. It then requests a phone
 * validation, with redirect and error listeners built from this callback. Any other status does
 * nothing.
 */
package unnamed;

import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserPhoneResponseDTO;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.setting.CaltazoSettingActivity;

public class PhoneValidateCallback
  implements IFetchCallback<SUpdateUserPhoneResponseDTO>
{
  public final CaltazoSettingActivity activity;
  public final String phoneNumber;

  public PhoneValidateCallback(CaltazoSettingActivity paramCaltazoSettingActivity, String paramString)
  {
    this.activity = paramCaltazoSettingActivity;
    this.phoneNumber = paramString;
  }

  @Override
  public void onFetch(SUpdateUserPhoneResponseDTO paramSUpdateUserPhoneResponseDTO)
  {
    if (200 == paramSUpdateUserPhoneResponseDTO.statusCode)
    {
      SUserModel.getUser().setValidateToken(paramSUpdateUserPhoneResponseDTO.validateToken);
      SUserModel.getUser().setPhoneNumber(this.phoneNumber);
      // The user is committed before the validation request, so the new token and number are
      // already saved when it goes out.
      SUserModel.commitUserObject();
      SUser.validatePhoneSend(new FallbackPhoneVerifyRedirect(this), new ValidatePhoneErrorListener(this));
    }
  }
}
