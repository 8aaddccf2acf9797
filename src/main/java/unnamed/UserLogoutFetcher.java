package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoRevokeToken;

/**
 * Logs out: the login token is revoked on the server and the account data is cleared (on an error
 * too, by SCaltazoRevokeToken's listeners).
 */
public class UserLogoutFetcher implements IFetch<Void> {
    public final SCaltazoRevokeToken revokeToken;

    public UserLogoutFetcher(Context context, SCaltazoOptions options, Response.ErrorListener errorListener) {
        this.revokeToken = new SCaltazoRevokeToken(context, options, errorListener);
    }

    @Override
    public void fetch(IFetchCallback<Void> callback) {
        revokeToken.fetch(callback);
    }
}
