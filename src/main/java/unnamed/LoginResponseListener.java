/*
 * Handles a successful login response: copies the display name, email and tokens onto the
 * presenter's user, commits it, then reports the login result to the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginResponseDTO;
import com.dalranix.audioplayer.api.entities.SLoginResultEntity;
import com.dalranix.audioplayer.api.entities.SLoginUserEntity;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.model.user.SUserModel;

public class LoginResponseListener implements Response.Listener<SLoginResponseDTO> {

  public final LoginPresenter presenter;
  public final SLoginUserEntity user;
  public final IFetchCallback callback;

  public LoginResponseListener(LoginPresenter presenter, SLoginUserEntity user, IFetchCallback callback) {
    this.presenter = presenter;
    this.user = user;
    this.callback = callback;
  }

  @Override
  public void onResponse(SLoginResponseDTO response) {
    // An empty or missing auth name is stored as an empty string rather than null.
    String authName = "";

    if (!TextUtils.isEmpty(response.authName)) {
      authName = response.authName;
    }

    LoginPresenter.getUser(presenter).setDisplayName(authName);
    // The email comes from the login request's user entity, not from the response.
    LoginPresenter.getUser(presenter).setCaltazoEmail(user.email);
    LoginPresenter.getUser(presenter).setCaltazoToken(response.loginToken);

    LoginPresenter.getUser(presenter).setValidateToken(response.validateToken);
    LoginPresenter.getUser(presenter).setValidate(false);
    // The commit happens before the callback, so code run from the callback sees the updated user,
    // including the validate flag reset to false.
    SUserModel.commitUserObject();

    // The result carries the response type mapped through TValidateType.identify, plus the
    // verified-phone flag.
    callback.onFetch(new SLoginResultEntity(TValidateType.identify(response.type),
        response.isVerifiedPhone));
  }
}
