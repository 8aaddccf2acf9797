/*
 * Asks the Caltazo account service to renew the access token with an authenticated PUT queued on
 * the shared Volley queue. The bearer header carries the token read from SUserModel's user when
 * fetch runs. RefreshTokenResponseListener gets this instance and the callback for the response,
 * and RefreshTokenErrorListener gets this instance for failures. The static accessors expose the
 * context and errorHandler to such helpers.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.account.SRefreshTokenResponseDTO;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

import unnamed.RefreshTokenErrorListener;
import unnamed.RefreshTokenResponseListener;

public class SShaitecRefreshToken implements IFetch<Void> {

    private static final String REQUEST_URL = "https://api.example:28080/account/auth/token";

    public Context context;
    public SAPIErrorHandler errorHandler;

    public SShaitecRefreshToken(Context context, Response.ErrorListener listener) {
        this.context = context;
        // Unlike the plain request-failed handler, this one gets the context and reports
        // user_autoLoginFailed.
        this.errorHandler = new SAPIErrorHandler(this.context, listener, context.getString(R.string.user_autoLoginFailed));
    }

    public static Context getContext(SShaitecRefreshToken token) {
        return token.context;
    }

    public static SAPIErrorHandler getErrorHandler(SShaitecRefreshToken token) {
        return token.errorHandler;
    }

    @Override
    public void fetch(final IFetchCallback<Void> callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SUserModel.getUser().getCaltazoToken());
        GsonRequest<SRefreshTokenResponseDTO> request = new GsonRequest<>(
            Request.Method.PUT, REQUEST_URL, headers, null,
            SRefreshTokenResponseDTO.class, new RefreshTokenResponseListener(this, callback),
            new RefreshTokenErrorListener(this)
        );
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
