/*
 * Fetch callback held by the login activity whose onFetch ignores the string it receives.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.login.LogInActivity;

public class LogInFetchCallback implements IFetchCallback<String> {
    public final LogInActivity activity;

    public LogInFetchCallback(LogInActivity logInActivity) {
        this.activity = logInActivity;
    }

    @Override
    public void onFetch(String str) {
    }
}
