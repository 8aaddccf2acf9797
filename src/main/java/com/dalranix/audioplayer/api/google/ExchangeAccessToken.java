/*
 * Trades an authorization code for an access token by posting to Google's OAuth2 token endpoint,
 * and reports the outcome through the nested callback. The request and both listeners receive this
 * instance, and the static getter lets them reach the callback.
 */
package com.dalranix.audioplayer.api.google;

import android.content.Context;

import com.android.volley.Request;
import com.dalranix.audioplayer.model.volley.Volley;

import unnamed.TokenErrorListener;
import unnamed.TokenExchangeRequest;
import unnamed.TokenResponseListener;

public class ExchangeAccessToken {

    public interface Callback {
        void onSuccess(String accessToken);

        void onFailed(String error);
    }

    public final Context appContext;
    public final ExchangeAccessToken.Callback callback;
    public final String authCode;

    public ExchangeAccessToken(Context context,
                               ExchangeAccessToken.Callback callback,
                               String authCode) {
        // Keeps only the application context, so a short-lived caller context is not held while
        // the request is pending.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.authCode = authCode;
    }

    public static ExchangeAccessToken.Callback getCallback(ExchangeAccessToken exchange) {
        return exchange.callback;
    }

    public void exchange() {
        final TokenExchangeRequest request = new TokenExchangeRequest(ExchangeAccessToken.this, Request.Method.POST,
                "https://www.googleapis.com/oauth2/v4/token",
                new TokenResponseListener(this),
                new TokenErrorListener(this)
        );
        // Each call enqueues a separate request, and the method returns before the exchange
        // completes.
        Volley.getInstance(appContext).getRequestQueue().add(request);
    }
}
