/*
 * A fetch callback that holds the login activity. It ignores the Void result, so a completed fetch
 * triggers nothing.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.login.LogInActivity;

public class LoginFetchCallback implements IFetchCallback<Void> {

  public final LogInActivity activity;

  public LoginFetchCallback(LogInActivity activity) {
    this.activity = activity;
  }

  @Override public void onFetch(Void t) {
  }
}
