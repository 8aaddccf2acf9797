package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.google.ExchangeAccessToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the server auth code as a form to Google's token endpoint (authorization_code grant).
 */
public class TokenExchangeRequest extends StringRequest {
    public final ExchangeAccessToken owner;

    public TokenExchangeRequest(ExchangeAccessToken owner, int method, String url,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "authorization_code");
        params.put("code", owner.authCode);
        params.put("client_id", owner.appContext.getString(R.string.google_clientId));
        params.put("redirect_uri", "");
        return params;
    }
}
