/*
 * Dialog button handler that logs an analytics event and dismisses the dialog. It then requests an
 * email validation, with redirect and error listeners built from this listener. The index of the
 * clicked button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

public class ValidateEmailClickListener
  implements DialogInterface.OnClickListener
{
  public final LogInForSpotifyToPhoneActivity activity;

  public ValidateEmailClickListener(LogInForSpotifyToPhoneActivity paramLogInForSpotifyToPhoneActivity)
  {
    this.activity = paramLogInForSpotifyToPhoneActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GA.getInstance().vLog("E10-30-08-42");
    // The dialog is dismissed before the request starts, so it does not wait on the network call.
    paramDialogInterface.dismiss();
    SUser.validateEmailSend(new PhoneVerifyRedirect(this), new ValidateEmailErrorListener(this));
  }
}
