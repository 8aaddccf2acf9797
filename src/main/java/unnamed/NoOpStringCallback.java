/*
 * A fetch callback for String results. Its onFetch ignores the value it receives. The login result
 * callback passed in is kept in a field.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;

public class NoOpStringCallback implements IFetchCallback<String> {
    public final LoginResultCallback loginCallback;

    public NoOpStringCallback(LoginResultCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onFetch(String s) {
    }
}
