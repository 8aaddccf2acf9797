package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SUpdateUserInfo;

/**
 * Sends the user info update once the login token is renewed.
 */
public class TokenRefreshedCallback implements IFetchCallback<Void> {
    public final SUpdateUserInfo updateUserInfo;
    public final IFetchCallback callback;

    public TokenRefreshedCallback(SUpdateUserInfo updateUserInfo, IFetchCallback callback) {
        this.updateUserInfo = updateUserInfo;
        this.callback = callback;
    }

    @Override
    public void onFetch(Void result) {
        SUpdateUserInfo.dispatchRequestUserInfo(updateUserInfo, callback);
    }
}
